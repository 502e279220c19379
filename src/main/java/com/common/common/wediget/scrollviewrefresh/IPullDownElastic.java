/*
 * Contract for the header of a pull-down refresh: it exposes its layout and height, switches its
 * UI among the four state constants, and controls animation, tips, last-update text and the
 * visibility of arrow, progress bar and timestamp.
 */
package com.common.common.wediget.scrollviewrefresh;

import android.view.View;
import android.view.animation.Animation;

public interface IPullDownElastic {


    // 下拉刷新状态的标志
    int RELEASE_To_REFRESH = 0;
    int PULL_To_REFRESH = 1;
    int REFRESHING = 2;
    int DONE = 3;

    View getElasticLayout();

    int getElasticHeight();


    /**
     * 状态变更，进行UI变更
     */
    void changeElasticState(int state, boolean change);


    void startAnimation(Animation ani);

    void clearAnimation();


    void setLastUpdateText(String lastUpdate);


    void setTips(String tips);

    void showArrow(int visibility);

    void showProgressBar(int visibility);

    void showLastUpdate(int visibility);

}
