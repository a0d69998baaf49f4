// Stand-in for Banner 1.x (not served in this build's registries): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
