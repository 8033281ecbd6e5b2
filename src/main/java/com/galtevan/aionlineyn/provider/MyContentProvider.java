/*
 * Makes FileProvider available under the app's own class name and adds no behaviour of its own.
 */
package com.galtevan.aionlineyn.provider;

import android.support.v4.content.FileProvider;

public class MyContentProvider extends FileProvider{
}
