/*
 * Builds the course slider screen: it inflates the fragment layout, fills a list of five fixed
 * course models, hands that list to a slider adapter on a ViewPager, and scales each page
 * vertically by its distance from the centre, so the current page stands tallest.
 */
package za.valnolio.teach.business.l_b_menu;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.adapters.Adapter_Slider;
import za.valnolio.teach.business.models.sliders_model.ModelLessonSlider;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartLessons;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartTheme;

/** класс отвечает за слайдер курсов приложения
 *
 */

public class LessonsFragment extends Fragment {
    /**
     * Список моделей слайдера курсов
     * и адаптер для него
     */
    List<ModelLessonSlider> models;
    Adapter_Slider adapter;
    ViewPager viewPager;
    SharedPrefFirstStartTheme sharedpreffirststarttheme;
    SharedPrefFirstStartLessons sharedpreffirststartlessons;
    SharedPrefColor sharedpref;
    Dialog dialog;

    Integer[] colors = null;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /** Происходит инициализация слайдера курсов
     *
     * @param inflater для создания разметки фрагмента
     * @param container родительский контейнер, может быть null
     * @param savedInstanceState любое сохраненное состояние
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_lessons, container,false);


        sharedpreffirststarttheme = new SharedPrefFirstStartTheme(getActivity());
        sharedpreffirststartlessons = new SharedPrefFirstStartLessons(getActivity());
        sharedpref = new SharedPrefColor(getActivity());

        // The list is rebuilt on every onCreateView, and the order of the adds is the page order:
        // level A1 is page 0 and the business course is page 4.
        models = new ArrayList<>();
        models.add(new ModelLessonSlider(R.drawable.letter_e, "Начальный уровень","A1", "34", "3 ч"));
        models.add(new ModelLessonSlider(R.drawable.letter_p,"Продолжение начального уровня", "A2", "61", "5 ч"));
        models.add(new ModelLessonSlider(R.drawable.letter_i, "Средний уровень", "B1", "39", "3 ч"));
        models.add(new ModelLessonSlider(R.drawable.letter_u, "Средне-продвинутый уровень","B2", "22", "2 ч"));
        models.add(new ModelLessonSlider(R.drawable.letter_b, "Бизнес курс","БК", "60", "5 ч"));


        // The adapter draws its pages from this list, so the pager shows as many pages as the list
        // holds, here five.
        adapter = new Adapter_Slider(models, getActivity());

        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // setPadding takes pixels, not dp, so the 50 px side insets look narrower on denser
        // screens.
        viewPager.setPadding(50,0,50,0);

        // Passing false keeps the normal drawing order of the pages.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {
                // The scale runs from 1.0 for the centred page (position 0) to 0.825 at position
                // ±0.5 and 0.65 at position ±1, one page away.
                view.setScaleY(0.65f + (1 - Math.abs(position)) * 0.35f);
            }
        });

        return view;
    }

}
