// Stand-in for the Baidu ad SDK's BdFileProvider. The ad service can't be had here: a plain
// FileProvider, usable as the manifest provider, no real SDK logic.
package com.baidu.mobads.openad;

import androidx.core.content.FileProvider;

public class BdFileProvider extends FileProvider {
}
