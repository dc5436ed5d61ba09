/*
 * Auto-scrolling banner widget that inflates a layout holding a GuideGallery, a tip layout and ten
 * indicator buttons, and shares its state package-wide with its helpers. BannerSelectionListener
 * reacts to each selection by wrapping the ends and calling updateIndicators. AutoScrollTask
 * advances the gallery on the shared handler and stops reposting once paused is true. count holds
 * the number of real banners and must be set before selections arrive, because updateIndicators
 * uses it for both its loop bounds and its modulo.
 */
package com.zaltano.princessmakeup.classes.cartoon.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.GuideGallery;

public class UCartoonBannerGallery extends RelativeLayout {
    // 自动滚动任务
    private Runnable autoScrollTask;
    // 轮播图设置
    private final int autoScrollDelay = 5000;
    // 统计轮播图的数量
    int count;
    final Handler handler;
    private final int indicatorCount = 10;
    // 轮播图指示
    Button[] indicators;
    // 轮播图
    private AdapterView.OnItemSelectedListener itemSelectedListener;
    boolean paused;
    // 提示文字
    RelativeLayout tipLayout;
    Drawable selectedDrawable;
    Drawable unselectedDrawable;
    GuideGallery guideGallery;

    public UCartoonBannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paused = false;
        this.itemSelectedListener = new BannerSelectionListener(this);
        this.handler = new Handler();
        this.autoScrollTask = new AutoScrollTask(this);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ucartoon_banner_gallery, this);

        // In a layout editor preview only the inflated layout is shown. The lookups and listeners
        // below are skipped, so these fields stay null.
        if (this.isInEditMode()) {
            return;
        }

        this.guideGallery = (GuideGallery) this.findViewById(R.id.guide_gallery);
        this.tipLayout = (RelativeLayout) this.findViewById(R.id.tips);

        // Alpha 1 keeps the off-centre banners fully opaque.
        this.guideGallery.setUnselectedAlpha(1);
        this.guideGallery.setSoundEffectsEnabled(false);
        this.guideGallery.setOnItemSelectedListener(this.itemSelectedListener);

        this.indicators = new Button[10];
        this.indicators[0] = (Button) this.findViewById(R.id.indicator_1);
        this.indicators[1] = (Button) this.findViewById(R.id.indicator_2);
        this.indicators[2] = (Button) this.findViewById(R.id.indicator_3);
        this.indicators[3] = (Button) this.findViewById(R.id.indicator_4);
        this.indicators[4] = (Button) this.findViewById(R.id.indicator_5);
        this.indicators[5] = (Button) this.findViewById(R.id.indicator_6);
        this.indicators[6] = (Button) this.findViewById(R.id.indicator_7);
        this.indicators[7] = (Button) this.findViewById(R.id.indicator_8);
        this.indicators[8] = (Button) this.findViewById(R.id.indicator_9);
        this.indicators[9] = (Button) this.findViewById(R.id.indicator_10);

        Resources resources = getResources();
        this.selectedDrawable = resources.getDrawable(R.drawable.shape_indicator_16dp);
        this.unselectedDrawable = resources.getDrawable(R.drawable.shape_indicator_16dp_sel);

        // Before any selection arrives, the first dot is marked as current.
        this.indicators[0].setBackgroundDrawable(this.selectedDrawable);
        for (int i = 1; i < 10; i++) {
            this.indicators[i].setBackgroundDrawable(this.unselectedDrawable);
        }
    }

    /**
     * Shows one dot per real banner, hides the rest, and marks the dot for this gallery position;
     * count must be between 1 and 10. With count 3, position 1 gives (3+1-1)%3 = 0, position 3
     * gives 2, and wrap-around position 4 gives 0 again.
     */
    void updateIndicators(int position) {
        int index = 0;
        while (index < this.count) {
            this.indicators[index].setVisibility(View.VISIBLE);
            this.indicators[index].setBackgroundDrawable(this.unselectedDrawable);
            index++;
        }
        for (index = this.count; index < 10; index++) {
            this.indicators[index].setVisibility(View.GONE);
        }

        // gallery positions are offset by one because of the wrap-around items at both ends
        this.indicators[(this.count + position - 1) % this.count].setBackgroundDrawable(this.selectedDrawable);
    }
}
