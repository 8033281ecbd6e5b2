// Stand-in for TakePhoto's TImage (com.jph.takephoto): one picture, its compressed file.
package com.jph.takephoto.model;

public class TImage {

    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
