// Stand-in for TakePhoto's LubanOptions (com.jph.takephoto): the size limit, in bytes, that a
// compressed picture must fit in.
package com.jph.takephoto.model;

import java.io.Serializable;

public class LubanOptions implements Serializable {

    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
