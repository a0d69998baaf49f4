// Stand-in for Umeng share (not served in this build's registries): a share-board entry, only
// named in the app's ShareBoardlistener method.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
