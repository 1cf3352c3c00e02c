/*
 * Builds the pages of a course slider, filling each card's image, title, level, lesson count and
 * hours from its model. The pager creates and removes pages through instantiateItem and
 * destroyItem, with the page view doubling as its key. Where a tap leads depends only on the
 * page's position. The models list must therefore keep its order for the cards to open the right
 * screens.
 */
package za.valnolio.teach.business.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.another_courses.ElementaryCourse;
import za.valnolio.teach.business.another_courses.IntermediateCourse;
import za.valnolio.teach.business.another_courses.PreInterCourse;
import za.valnolio.teach.business.models.sliders_model.ModelLessonSlider;

/**
 * Адаптер слайдера курсов. Карточки 1-3 открывают экраны курсов A1, A2 и B1;
 * для B2 и бизнес курса экрана нет, нажатие на них ничего не открывает.
 */
public class Adapter_Slider extends PagerAdapter {
    /**
     * Kept as given, not copied; getCount follows its size.
     */
    private List<ModelLessonSlider> models;
    private Context context;

    public Adapter_Slider(List<ModelLessonSlider> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lessons_slider, container, false);
        ModelLessonSlider model = models.get(position);

        ImageView image = view.findViewById(R.id.slider_image);
        TextView title = view.findViewById(R.id.slider_title);
        TextView level = view.findViewById(R.id.slider_level);
        TextView lessons = view.findViewById(R.id.slider_lessons);
        TextView hours = view.findViewById(R.id.slider_hours);

        image.setImageResource(model.getImage());
        title.setText(model.getTitle());
        level.setText(model.getLevel());
        // Both numbers are passed as format arguments to the string resources, so the resource
        // text decides the wording around them.
        lessons.setText(context.getString(R.string.lessons_slider_count, model.getLessons()));
        hours.setText(context.getString(R.string.lessons_slider_hours, model.getHours()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> course = null;
                // position was captured when this page was built. Example: the second card,
                // position 1, opens PreInterCourse; position 3 or higher leaves course null.
                switch (position) {
                    case 0:
                        course = ElementaryCourse.class;
                        break;
                    case 1:
                        course = PreInterCourse.class;
                        break;
                    case 2:
                        course = IntermediateCourse.class;
                        break;
                }
                // Positions past 2 have no screen, so the tap is ignored.
                if (course != null) {
                    context.startActivity(new Intent(context, course));
                }
            }
        });

        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
