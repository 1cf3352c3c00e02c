package za.valnolio.teach.business.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

import za.valnolio.teach.business.models.sliders_model.ModelLessonSlider;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class Adapter_Slider extends PagerAdapter {
    public Adapter_Slider(List<ModelLessonSlider> models, Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
