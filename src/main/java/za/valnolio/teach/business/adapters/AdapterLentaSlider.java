/*
 * Feeds a ViewPager of feed collections, one page per model, showing only its image. Each page
 * view is also its own key: instantiateItem returns the view, isViewFromObject compares by
 * identity, and destroyItem removes that same view. A page's tap target is chosen from its
 * drawable id, not from its position.
 */
package za.valnolio.teach.business.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.l_b_menu.lenta.slider_podborki.PodborkiDelovoyi;
import za.valnolio.teach.business.models.sliders_model.ModelLentaPager;

/**
 * Слайдер подборок ленты: по странице на картинку. Страница деловой подборки открывает
 * PodborkiDelovoyi; у остальных подборок своего экрана нет.
 */
public class AdapterLentaSlider extends PagerAdapter {

    private List<ModelLentaPager> models;
    private Context context;

    public AdapterLentaSlider(List<ModelLentaPager> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lenta_slider, container, false);
        ImageView imageView = view.findViewById(R.id.image_podborka);
        // Final so the click listener can read it; the same value decides both the picture and
        // where a tap leads.
        final int image = models.get(position).getImage();
        imageView.setImageResource(image);

        // Any page whose image is the deal collection drawable opens PodborkiDelovoyi, wherever it
        // sits in the list; taps on other images do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Деловая подборка
                if (image == R.drawable.slider_podborki_delovoyi) {
                    Intent intent = new Intent(context, PodborkiDelovoyi.class);
                    context.startActivity(intent);
                }
            }
        });

        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem for this page, so the cast holds.
        container.removeView((View) object);
    }
}
