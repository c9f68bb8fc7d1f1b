/*
 * Stacks ViewPager pages like cards. The page leaving to the left scrolls normally with a raised
 * elevation, while the page coming in from the right is shifted back by its scroll offset so it
 * stays in place beneath. Elevation changes apply only to CardView pages.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float width = (float) page.getWidth();
        if (position < -1) {
           //超出一页，去掉阴影
            if(page instanceof CardView){
                ((CardView) page).setCardElevation(0f);
            }
        } else if (position <= 0) {//是正在显示的页面,偏移量为：0
            page.setTranslationX(0);
            if(page instanceof CardView){
                ((CardView) page).setCardElevation(50f);
            }
        } else if (position <= 1) {//页面处于 0~1（不含0，含1），抵消滑动偏移，停在原位被上一页覆盖
             if(page instanceof CardView){
                ((CardView) page).setCardElevation(-50f);
            }
            // Example: at position 0.5 on a 1080-pixel-wide page the page moves 540 pixels left,
            // cancelling the pager's scroll so it appears fixed.
            page.setTranslationX(-position * width);
            Math.abs(position);
        } else {//页面处于 1 以外（不含1）
            page.setTranslationX(0);
        }
    }
}
