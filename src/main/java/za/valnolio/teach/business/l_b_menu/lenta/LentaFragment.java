/*
 * Builds a screen of content entries: a ViewPager of five slider images above several sections,
 * where each tap opens another screen with an Intent. Entries either open at once or, for thirteen
 * gated ones, check a subscription flag read from shared preferences. Without a subscription a
 * gated tap opens a bottom sheet that offers the Premium screen or a rewarded video, and stashes
 * the tapped entry in fields. The rewarded-video callbacks, registered in onResume, read that
 * stash when a video finishes and open the entry after a short delay. onResume also re-reads the
 * subscription and redraws the thirteen lock icons, so a change made on another screen shows on
 * return.
 */
package za.valnolio.teach.business.l_b_menu.lenta;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import java.util.ArrayList;
import java.util.List;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.adapters.AdapterLentaSlider;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C1_FirstText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C2_SecondText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C3_ThreeText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C4_FourText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.C5_FiveText;
import za.valnolio.teach.business.l_b_menu.lenta.texts.Text_Screen;
import za.valnolio.teach.business.models.sliders_model.ModelLentaPager;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefDialog;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartBiblioteka;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

public class LentaFragment extends Fragment {

    /**
     * The slider and its model list are rebuilt on every view creation; the adapter receives the
     * list and the host activity as its context.
     */
    ViewPager viewPager;
    AdapterLentaSlider adapter;
    List<ModelLentaPager> models;
    Dialog dialog;

    /**
     * Copied from SharedPrefSubscribe by onSubscribe in onCreateView and again in every onResume.
     * Every gated listener and setLocks branch on it, so it has to be refreshed before setLocks
     * runs or the icons will show the old state.
     */
    public boolean subscribe;
    SharedPrefSubscribe sharedprefsubscribe;

    SharedPrefDialog sharedprefdialog;

    /**
     * Holds the first-open state that firstOpenBottom checks for the value 1 and then moves to 2.
     */
    SharedPrefFirstStartBiblioteka sharedpreffirststartbiblioteka;

    /**
     * Connection snapshot written by ShowAds each time the sheet opens. The ad button reads this
     * stored value instead of checking again at tap time, so a connection that drops or returns
     * while the sheet is open is only seen when the sheet is opened again.
     */
    boolean status;
    /**
     * Spinner in the ad sheet, made visible when a video is requested and hidden by the callbacks
     * that end an attempt.
     */
    public ProgressBar progressBar;

    /**
     * Three parallel tables indexed 0 to 21, all of them filled in onCreateView. Entry i sends
     * seeAll[i] as the "tStory" extra, seeAllDesc[i] as "dStory" and seeAllTitle[i] as "Title".
     * Indices 0-4, 5-9, 10-14 and 15-19 hold five entries per section, and 20-21 hold the last
     * pair, so the length of 22 must grow with any entry added.
     */
    String[] seeAll = new String[22];
    String[] seeAllDesc = new String[22];
    String[] seeAllTitle = new String[22];

    /**
     * Extras of the last gated entry tapped without a subscription, kept until a finished video
     * lets nextPage open it. Each gated tap overwrites them, so after taps on index 6 and then
     * index 18 only index 18 is opened.
     */
    String pendingStory;
    String pendingDesc;
    String pendingTitle;

    /**
     * typeS picks the route after a reward: "1" sends the pending extras to LentaSeeAll through
     * nextPage, and any other value starts classText through nextPageText. Both are set only by
     * gated taps. For example, first_text_5 sets "2" and C5_FiveText.class and leaves the pending
     * extras from any earlier tap untouched.
     */
    String typeS;
    Class classText;

    /**
     * One sheet per view creation, reused by every ShowAds call and dismissed by nextPage and
     * nextPageText; firstOpenBottom uses a separate local sheet.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Read only for the night-mode flag that picks the close icon in ShowAds.
     */
    SharedPrefColor sharedpref;
    // Registered on every resume: the section screens opened from here register their own.
    RewardedVideoCallbacks rewardedVideoCallbacks;

    /**
     * Thirteen lock icons, the same number as the gated entries; setLocks gives all of them the
     * same open or closed image.
     */
    ImageView pointer1,pointer2,pointer3,pointer4,pointer5,pointer6,pointer7,pointer8,pointer9,pointer10,pointer11,pointer12,pointer13;

    /**
     * Reads preferences once so that the listeners and setLocks can test a plain field on each
     * tap. Callers run setLocks after it, and in the other order the icons would lag one refresh
     * behind.
     */
    public void onSubscribe(){
        // Загружаем состояние подписки
        if (sharedprefsubscribe.loadSubscribeState() == true) {
            subscribe = true;
        } else {
            subscribe = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to container itself.
        View root = inflater.inflate(R.layout.fragment_lenta,container,false);

        // The preference wrappers must exist before onSubscribe and firstOpenBottom just below,
        // which read them; moving those calls above this block would dereference null fields.
        sharedpreffirststartbiblioteka = new SharedPrefFirstStartBiblioteka(getActivity());
        sharedpref = new SharedPrefColor(getActivity());

        sharedprefdialog = new SharedPrefDialog(getActivity());
        sharedprefsubscribe = new SharedPrefSubscribe(getActivity());

        // The subscription is loaded here so that setLocks, further down, draws the right icons on
        // first display. The first-open sheet is shown before the rest of the view is wired, which
        // works because that sheet uses only its own layout.
        onSubscribe();
        firstOpenBottom();

        // Five slider images in display order; adding an entry here adds a page to the slider and
        // needs no other change in this class.
        models = new ArrayList<>();
        models.add(new ModelLentaPager(R.drawable.slider_podborki_travel));
        models.add(new ModelLentaPager(R.drawable.slider_podborki_razvlech));
        models.add(new ModelLentaPager(R.drawable.slider_podborki_delovoyi));
        models.add(new ModelLentaPager(R.drawable.slider_podborki_zdorovie));
        models.add(new ModelLentaPager(R.drawable.slider_podborki_poboltat));

        adapter = new AdapterLentaSlider(models,getActivity());

        viewPager = root.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // Padding is in raw pixels, 25 on the left and right, and is not scaled by density, so the
        // inset covers less physical space on denser screens.
        viewPager.setPadding(25,0,25,0);


        // Created before any tap so that ShowAds, nextPage and nextPageText all work on the same
        // instance; a new view creation replaces it.
        bottomSheetDialog = new BottomSheetDialog(getActivity());


        // All thirteen icons must be found before setLocks runs below, because setLocks
        // dereferences each of them.
        pointer1 = root.findViewById(R.id.pointer1);
        pointer2 = root.findViewById(R.id.pointer2);
        pointer3 = root.findViewById(R.id.pointer3);
        pointer4 = root.findViewById(R.id.pointer4);
        pointer5 = root.findViewById(R.id.pointer5);
        pointer6 = root.findViewById(R.id.pointer6);
        pointer7 = root.findViewById(R.id.pointer7);
        pointer8 = root.findViewById(R.id.pointer8);
        pointer9 = root.findViewById(R.id.pointer9);
        pointer10 = root.findViewById(R.id.pointer10);
        pointer11 = root.findViewById(R.id.pointer11);
        pointer12 = root.findViewById(R.id.pointer12);
        pointer13 = root.findViewById(R.id.pointer13);

        setLocks();
        // Все подборки
        TextView razg_all_1 = root.findViewById(R.id.razg_all_1);
        // Each section has two tap targets, a TextView and a LinearLayout, and both open the same
        // full-list screen; the five pairs below differ only in the target class.
        LinearLayout razg_all_2 = root.findViewById(R.id.razg_all_2);

        TextView statyi_all_1 = root.findViewById(R.id.statyi_all_1);
        LinearLayout statyi_all_2 = root.findViewById(R.id.statyi_all_2);

        TextView first_text_all_1 = root.findViewById(R.id.first_text_all_1);
        LinearLayout first_text_all_2 = root.findViewById(R.id.first_text_all_2);

        TextView spravoch_all_1 = root.findViewById(R.id.spravoch_all_1);
        LinearLayout spravoch_all_2 = root.findViewById(R.id.spravoch_all_2);

        TextView topiki_all_1 = root.findViewById(R.id.topiki_all_1);
        LinearLayout topiki_all_2 = root.findViewById(R.id.topiki_all_2);


        // Весь разговорник
        razg_all_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ungated starts are wrapped, so an exception from startActivity is printed and
                // the tap does nothing. The subscriber branch of the gated entries calls
                // startActivity without this wrapper, so an exception there propagates.
                try{
                    Intent intent = new Intent(getActivity(),RazgovornikAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Весь разговорник
        razg_all_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),RazgovornikAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Все статьи
        statyi_all_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),StatyiAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Все статьи
        statyi_all_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),StatyiAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Тексты для выучивания
        first_text_all_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Both text targets open Text_Screen without extras, unlike the table-driven
                    // entries.
                    Intent intent = new Intent(getActivity(),Text_Screen.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Все Тексты для выучивания
        first_text_all_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),Text_Screen.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Справочник
        spravoch_all_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),SpravochnikAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Все справочник
        spravoch_all_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),SpravochnikAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Топики
        topiki_all_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),TopikiAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ВСЕ Топики
        topiki_all_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),TopikiAll.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        /* РАЗГОВОРНИК */
        LinearLayout razgovornik_1 = root.findViewById(R.id.razgovornik_1);
        LinearLayout razgovornik_2 = root.findViewById(R.id.razgovornik_2);
        LinearLayout razgovornik_3 = root.findViewById(R.id.razgovornik_3);
        LinearLayout razgovornik_4 = root.findViewById(R.id.razgovornik_4);
        LinearLayout razgovornik_5 = root.findViewById(R.id.razgovornik_5);

        // ----------------------------- Повседневные фразы ----------------------> 1
        seeAll[0] = "title_razgovornik_1";
        // The keys follow the section name and its 1-based position, so index 2 carries
        // title_razgovornik_3 and details_razgovornik_3; the third table holds the title shown on
        // the next screen.
        seeAllDesc[0] = "details_razgovornik_1";
        seeAllTitle[0] = "Повседневные фразы";

        // ------------------------- Знакомства ----------------------------------> 2
        seeAll[1] = "title_razgovornik_2";
        seeAllDesc[1] = "details_razgovornik_2";
        seeAllTitle[1] = "Знакомство";

        // ------------------------- Гостиница ----------------------------------> 3
        seeAll[2] = "title_razgovornik_3";
        seeAllDesc[2] = "details_razgovornik_3";
        seeAllTitle[2] = "Гостиница";

        // ------------------------- Путешествия ----------------------------------> 4
        seeAll[3] = "title_razgovornik_4";
        seeAllDesc[3] = "details_razgovornik_4";
        seeAllTitle[3] = "Путешествия";

        // ------------------------- Экскурсии ----------------------------------> 5
        seeAll[4] = "title_razgovornik_5";
        seeAllDesc[4] = "details_razgovornik_5";
        seeAllTitle[4] = "Экскурсии";



        // ------------------------- ПОВСЕДНЕВНЫЕ ФРАЗЫ --------------------------------> 1
        razgovornik_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Ungated entry: the three extras go straight to LentaSeeAll, here from index
                    // 0, using the same keys that nextPage uses for an entry opened by a reward.
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[0]);
                    intent.putExtra("dStory",seeAllDesc[0]);
                    intent.putExtra("Title",seeAllTitle[0]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- ЗНАКОМСТВО --------------------------------> 2
        razgovornik_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[1]);
                    intent.putExtra("dStory",seeAllDesc[1]);
                    intent.putExtra("Title",seeAllTitle[1]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Гостиница PREMIUM --------------------------------> 3
        razgovornik_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated pattern used by all thirteen premium entries. Without a subscription,
                // ShowAds opens the sheet and this entry's extras are stashed with typeS "1". The
                // stash is written after show() returns but before any video can start, because a
                // video starts only from a later tap on the sheet's button. With a subscription
                // the entry opens at once, as an ungated one does.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[2];
                    pendingDesc = seeAllDesc[2];
                    pendingTitle = seeAllTitle[2];
                    typeS = "1";
                } else if(subscribe == true){
                    // The subscriber path sends index 2 exactly as an ungated listener would, so
                    // the screen that opens matches the one a finished video leads to.
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[2]);
                    intent.putExtra("dStory", seeAllDesc[2]);
                    intent.putExtra("Title", seeAllTitle[2]);
                    startActivity(intent);
                }

            }
        });

        // ------------------------- Путешествия --------------------------------> 4
        razgovornik_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[3]);
                    intent.putExtra("dStory",seeAllDesc[3]);
                    intent.putExtra("Title",seeAllTitle[3]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Экскурсии PREMIUM --------------------------------> 5
        razgovornik_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gated pattern for index 4, the last phrasebook entry.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[4];
                    pendingDesc = seeAllDesc[4];
                    pendingTitle = seeAllTitle[4];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[4]);
                    intent.putExtra("dStory", seeAllDesc[4]);
                    intent.putExtra("Title", seeAllTitle[4]);
                    startActivity(intent);
                }
            }
        });




        /* СТАТЬИ ДЛЯ ИЗУЧЕНИЯ */
        LinearLayout statyi_1 = root.findViewById(R.id.statyi_1);
        LinearLayout statyi_2 = root.findViewById(R.id.statyi_2);
        LinearLayout statyi_3 = root.findViewById(R.id.statyi_3);
        LinearLayout statyi_4 = root.findViewById(R.id.statyi_4);
        LinearLayout statyi_5 = root.findViewById(R.id.statyi_5);

        // ----------------------------- Грамматика --------------------------> 5
        seeAll[5] = "title_statyi_1";
        // The second section uses indices 5 to 9; the inline "> 5" markers count positions in the
        // tables, not within the section.
        seeAllDesc[5] = "details_statyi_1";
        seeAllTitle[5] = "Грамматика";

        // ------------------------- Лексика и словообразование --------------->6
        seeAll[6] = "title_statyi_2";
        seeAllDesc[6] = "details_statyi_2";
        seeAllTitle[6] = "Лексика и словообразование";

        // ------------------------- Советы ----------------------------------->7
        seeAll[7] = "title_statyi_3";
        seeAllDesc[7] = "details_statyi_3";
        seeAllTitle[7] = "Советы";

        // ------------------------- О Великобритании и сша ----------------------------------->8
        seeAll[8] = "title_statyi_4";
        seeAllDesc[8] = "details_statyi_4";
        seeAllTitle[8] = "О Великобритании и США";

        // ------------------------- Английский для детей ----------------------------------->9
        seeAll[9] = "title_statyi_5";
        seeAllDesc[9] = "details_statyi_5";
        seeAllTitle[9] = "Английский для детей";



        // ------------------------- Грамматика --------------------------------> 5
        statyi_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[5]);
                    intent.putExtra("dStory",seeAllDesc[5]);
                    intent.putExtra("Title",seeAllTitle[5]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Лексика и словообразование --------------------------------> 6
        statyi_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 6; a finished video opens LentaSeeAll with title_statyi_2.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[6];
                    pendingDesc = seeAllDesc[6];
                    pendingTitle = seeAllTitle[6];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[6]);
                    intent.putExtra("dStory", seeAllDesc[6]);
                    intent.putExtra("Title", seeAllTitle[6]);
                    startActivity(intent);
                }
            }
        });

        // ------------------------- Советы --------------------------------> 7
        statyi_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 7, the second gated slot of this section; tapping it after
                // index 6 replaces the stash, so only index 7 opens.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[7];
                    pendingDesc = seeAllDesc[7];
                    pendingTitle = seeAllTitle[7];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[7]);
                    intent.putExtra("dStory", seeAllDesc[7]);
                    intent.putExtra("Title", seeAllTitle[7]);
                    startActivity(intent);
                }
            }
        });

        // ------------------------- О Великобритании и сша --------------------------------> 8
        statyi_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[8]);
                    intent.putExtra("dStory",seeAllDesc[8]);
                    intent.putExtra("Title",seeAllTitle[8]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Английский для детей --------------------------------> 9
        statyi_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[9]);
                    intent.putExtra("dStory",seeAllDesc[9]);
                    intent.putExtra("Title",seeAllTitle[9]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });




        /* ТЕКСТЫ ДЛЯ ВЫУЧИВАНИЯ */
        LinearLayout first_text_1 = root.findViewById(R.id.first_text_1);
        LinearLayout first_text_2 = root.findViewById(R.id.first_text_2);
        LinearLayout first_text_3 = root.findViewById(R.id.first_text_3);
        LinearLayout first_text_4 = root.findViewById(R.id.first_text_4);
        LinearLayout first_text_5 = root.findViewById(R.id.first_text_5);


        // ------------------------- Текст 1 --------------------------------> 1

        first_text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Text entries bypass the tables: each opens its own activity class and passes
                    // no extras.
                    Intent intent = new Intent(getActivity(),C1_FirstText.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Текст 2 --------------------------------> 2
        first_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),C2_SecondText.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Текст 3 PREMIUM --------------------------------> 3
        first_text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated text entries stash a class instead of extras and set typeS "2", so the
                // reward callback routes to nextPageText. The pending extras are left as they were
                // and are not read on this route.
                if(subscribe == false) {
                    ShowAds();
                     classText = C3_ThreeText.class;
                    typeS = "2";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), C3_ThreeText.class);
                    startActivity(intent);
                }

            }
        });

        // ------------------------- Текст 4 --------------------------------> 4
        first_text_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),C4_FourText.class);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Текст 5 PREMIUM --------------------------------> 5
        first_text_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(subscribe == false) {
                    ShowAds();
                    classText = C5_FiveText.class;
                    typeS = "2";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), C5_FiveText.class);
                    startActivity(intent);
                }
            }
        });




        /* СПРАВОЧНИК */
        LinearLayout spravochnik_1 = root.findViewById(R.id.spravochnik_1);
        LinearLayout spravochnik_2 = root.findViewById(R.id.spravochnik_2);
        LinearLayout spravochnik_3 = root.findViewById(R.id.spravochnik_3);
        LinearLayout spravochnik_4 = root.findViewById(R.id.spravochnik_4);
        LinearLayout spravochnik_5 = root.findViewById(R.id.spravochnik_5);

        // ------------------------- Существительное --------------------------------> 10
        seeAll[10] = "title_spravochnik_1";
        // Indices 10 to 14; entries 11, 13 and 14 of this section are gated below.
        seeAllDesc[10] = "details_spravochnik_1";
        seeAllTitle[10] = "Существительное";


        // ---------------------------- Прилагательное ---------------------------------> 11
        seeAll[11] = "title_spravochnik_2";
        seeAllDesc[11] = "details_spravochnik_2";
        seeAllTitle[11] = "Прилагательное";


        // ---------------------------- Числительное ---------------------------------> 12
        seeAll[12] = "title_spravochnik_3";
        seeAllDesc[12] = "details_spravochnik_3";
        seeAllTitle[12] = "Числительное";

        // ------------------------- Местоимения, Союзы, Междометия --------------------------------> 13
        seeAll[13] = "title_spravochnik_4";
        seeAllDesc[13] = "details_spravochnik_4";
        seeAllTitle[13] = "Местоимения, союзы, междометия";


        // ---------------------------- Предлоги---------------------------------> 14
        seeAll[14] = "title_spravochnik_5";
        seeAllDesc[14] = "details_spravochnik_5";
        seeAllTitle[14] = "Предлоги";


        // ------------------------- Существительное --------------------------------> 10
        spravochnik_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[10]);
                    intent.putExtra("dStory",seeAllDesc[10]);
                    intent.putExtra("Title",seeAllTitle[10]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Прилагательное --------------------------------> 11
        spravochnik_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 11; a finished video opens LentaSeeAll with
                // title_spravochnik_2.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[11];
                    pendingDesc = seeAllDesc[11];
                    pendingTitle = seeAllTitle[11];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[11]);
                    intent.putExtra("dStory", seeAllDesc[11]);
                    intent.putExtra("Title", seeAllTitle[11]);
                    startActivity(intent);
                }
            }
        });

        // ------------------------- Числительное-------------------------------> 12
        spravochnik_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[12]);
                    intent.putExtra("dStory",seeAllDesc[12]);
                    intent.putExtra("Title",seeAllTitle[12]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Местоимения, Союзы, Междометия PREMIUM --------------------------------> 13
        spravochnik_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 13, stored with typeS "1" like every table-driven gated
                // entry.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[13];
                    pendingDesc = seeAllDesc[13];
                    pendingTitle = seeAllTitle[13];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[13]);
                    intent.putExtra("dStory", seeAllDesc[13]);
                    intent.putExtra("Title", seeAllTitle[13]);
                    startActivity(intent);
                }
            }
        });

        // ------------------------- Предлоги --------------------------------> 14
        spravochnik_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 14, the last one in the reference section.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[14];
                    pendingDesc = seeAllDesc[14];
                    pendingTitle = seeAllTitle[14];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[14]);
                    intent.putExtra("dStory", seeAllDesc[14]);
                    intent.putExtra("Title", seeAllTitle[14]);
                    startActivity(intent);
                }
            }
        });






        /* ТОПИКИ */
        LinearLayout topiki_1 = root.findViewById(R.id.topiki_1);
        LinearLayout topiki_2 = root.findViewById(R.id.topiki_2);
        LinearLayout topiki_3 = root.findViewById(R.id.topiki_3);
        LinearLayout topiki_4 = root.findViewById(R.id.topiki_4);
        LinearLayout topiki_5 = root.findViewById(R.id.topiki_5);

        // ------------------------- Города и страны мира --------------------------------> 15
        seeAll[15] = "title_topiki_1";
        // Indices 15 to 19; entries 16, 18 and 19 are gated below.
        seeAllDesc[15] = "details_topiki_1";
        seeAllTitle[15] = "Города и страны мира";


        // ---------------------------- Биографии ---------------------------------> 16
        seeAll[16] = "title_topiki_2";
        seeAllDesc[16] = "details_topiki_2";
        seeAllTitle[16] = "Биографии";


        // ---------------------------- Кино, музыка, театр---------------------------------> 17
        seeAll[17] = "title_topiki_3";
        seeAllDesc[17] = "details_topiki_3";
        seeAllTitle[17] = "Кино, музыка, театр";

        // ------------------------- Научные открытия --------------------------------> 18
        seeAll[18] = "title_topiki_4";
        seeAllDesc[18] = "details_topiki_4";
        seeAllTitle[18] = "Научные открытия";


        // ---------------------------- Компьютеры---------------------------------> 19
        seeAll[19] = "title_topiki_5";
        seeAllDesc[19] = "details_topiki_5";
        seeAllTitle[19] = "Компьютеры";


        // ------------------------- Города и страны мира --------------------------------> 15
        topiki_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[15]);
                    intent.putExtra("dStory",seeAllDesc[15]);
                    intent.putExtra("Title",seeAllTitle[15]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Биографии --------------------------------> 16
        topiki_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 16; a finished video opens LentaSeeAll with
                // title_topiki_2.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[16];
                    pendingDesc = seeAllDesc[16];
                    pendingTitle = seeAllTitle[16];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[16]);
                    intent.putExtra("dStory", seeAllDesc[16]);
                    intent.putExtra("Title", seeAllTitle[16]);
                    startActivity(intent);
                }
            }
        });

        // ------------------------- Кино, музыка, театр -------------------------------> 17
        topiki_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[17]);
                    intent.putExtra("dStory",seeAllDesc[17]);
                    intent.putExtra("Title",seeAllTitle[17]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Научные открытия --------------------------------> 18
        topiki_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 18, stashed with typeS "1" for nextPage.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[18];
                    pendingDesc = seeAllDesc[18];
                    pendingTitle = seeAllTitle[18];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[18]);
                    intent.putExtra("dStory", seeAllDesc[18]);
                    intent.putExtra("Title", seeAllTitle[18]);
                    startActivity(intent);
                }
            }
        });

        // ------------------------- Компьютеры --------------------------------> 19
        topiki_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gated entry for index 19, the last gated slot among the topic entries.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[19];
                    pendingDesc = seeAllDesc[19];
                    pendingTitle = seeAllTitle[19];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[19]);
                    intent.putExtra("dStory", seeAllDesc[19]);
                    intent.putExtra("Title", seeAllTitle[19]);
                    startActivity(intent);
                }
            }
        });




        /* ПАРАЛЛЕЛЬНЫЕ ТЕКСТЫ */
        LinearLayout paralel_text_1 = root.findViewById(R.id.paralel_text_1);
        LinearLayout paralel_text_2 = root.findViewById(R.id.paralel_text_2);

        // ----------------------------- Публицистика --------------------------> 1
        seeAll[20] = "title_paralel_text_1";
        // Slots 20 and 21 fill the 22-element tables exactly. A third entry here would need larger
        // arrays, or the assignment throws ArrayIndexOutOfBoundsException.
        seeAllDesc[20] = "details_paralel_text_1";
        seeAllTitle[20] = "Публицистика";

        // ------------------------- Художественная литература --------------->2
        seeAll[21] = "title_paralel_text_2";
        seeAllDesc[21] = "details_paralel_text_2";
        seeAllTitle[21] = "Художественная литература";



        // ------------------------- Публицистика --------------------------------> 1
        paralel_text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(getActivity(),LentaSeeAll.class);
                    intent.putExtra("tStory",seeAll[20]);
                    intent.putExtra("dStory",seeAllDesc[20]);
                    intent.putExtra("Title",seeAllTitle[20]);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // ------------------------- Художественная литература --------------------------------> 2
        paralel_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only index 21 of this pair is gated; index 20 above opens directly.
                if(subscribe == false) {
                    ShowAds();
                    pendingStory = seeAll[21];
                    pendingDesc = seeAllDesc[21];
                    pendingTitle = seeAllTitle[21];
                    typeS = "1";
                } else if(subscribe == true){
                    Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                    intent.putExtra("tStory", seeAll[21]);
                    intent.putExtra("dStory", seeAllDesc[21]);
                    intent.putExtra("Title", seeAllTitle[21]);
                    startActivity(intent);
                }
            }
        });




        // premium
        rewardedVideoCallbacks = new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean b) {

            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // This is the only callback that checks progressBar for null, because a load can
                // report failure before any sheet has been opened.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            // Hiding the spinner here means it covers only the wait between the tap and the video
            // appearing; the later callbacks hide it again, which has no further effect.
            @Override
            public void onRewardedVideoShown() {
                // Called when rewarded video is shown.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoShowFailed() {
                // Called when rewarded video show failed.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoClicked() {
                // Called when rewarded video is clicked.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRewardedVideoFinished(double amount, String name) {
                // Routes by the typeS value set at the gated tap. For example, tapping topiki_4
                // stores index 18 with "1", so a finished video calls nextPage, which opens
                // LentaSeeAll with title_topiki_4; a stored "2" calls nextPageText instead.
                if(typeS.equals("1")){
                    nextPage();
                } else {
                    nextPageText();
                }

                // Runs before the new screen appears, because nextPage and nextPageText only post
                // a delayed start and return at once.
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onRewardedVideoExpired() {

            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
                // Closing without a reward only hides the spinner and leaves the sheet open, so
                // the user can try again or close it. After a reward, nextPage or nextPageText has
                // already dismissed the sheet.
                progressBar.setVisibility(View.GONE);
            }
        };

        return root;
    }

    /**
     * Dismisses the shared sheet at once, then starts LentaSeeAll 500 ms later with the pending
     * extras. The extras are read when the Runnable runs, not when it is posted, so whatever the
     * fields hold at that moment is what opens.
     */
    public void nextPage(){
        bottomSheetDialog.dismiss();
        new android.os.Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), LentaSeeAll.class);
                intent.putExtra("tStory", pendingStory);
                intent.putExtra("dStory", pendingDesc);
                intent.putExtra("Title", pendingTitle);
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * Same delayed start as nextPage, but it launches the class stashed by a gated text entry and
     * passes no extras.
     */
    public void nextPageText(){
        bottomSheetDialog.dismiss();
        new android.os.Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), classText);
                startActivity(intent);
            }
        }, 500);
    }

    // Диалоговое окно просмотра рекламы если не куплена подписка
    public void ShowAds(){
        // Each call replaces the sheet's content with a fresh inflation of dialog_show_ads, so the
        // views found and the listeners set below belong to this opening only.
        bottomSheetDialog.setContentView(R.layout.dialog_show_ads);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Connectivity is checked once per opening, and the ad button relies on this value.
        status = hasConnection();
        // progressBar is assigned only here. The rewarded-video callbacks built in
        // onCreateView use this field, so a load that fails before ShowAds has run finds none.
        // Those callbacks act on the bar of the most recently opened sheet.
        progressBar = bottomSheetDialog.findViewById(R.id.prg);
        // Starts hidden on every opening; it becomes visible only when a loaded video is
        // requested.
        progressBar.setVisibility(View.GONE);

        ImageView closeView = bottomSheetDialog.findViewById(R.id.close_img);
        // The icon follows the stored night-mode flag: true gives close_2_light, false gives
        // close_2_dark.
        if(sharedpref.loadNightModeState() == true){
            closeView.setImageResource(R.drawable.close_2_light);
        } else {
            closeView.setImageResource(R.drawable.close_2_dark);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // close bottomsheet
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        Button btnPr = bottomSheetDialog.findViewById(R.id.activePremium);
        btnPr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Premium is started before the sheet is dismissed. Any subscription change made
                // there is picked up by onResume on return, which also redraws the locks.
                try{
                    Intent intent = new Intent(getContext(),Premium.class);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }catch (Exception e){e.printStackTrace();}
            }
        });

        Button btnAds = bottomSheetDialog.findViewById(R.id.showAd);
        btnAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the snapshot says offline, the no-connection dialog opens instead. When
                // online, a video is shown only if one is already loaded, with the spinner, which
                // stays until one of the ad callbacks hides it. Else a toast says to try later.
                if(status == true){
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Show rewarded video ad view
                        Appodeal.show(getActivity(), Appodeal.REWARDED_VIDEO);
                    } else {
                        // When no video is loaded, the sheet stays open so the user can tap again
                        // after a video has loaded.
                        Toast.makeText(getActivity(), R.string.video_not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Offline branch: the no-connection dialog opens while the sheet stays open
                    // beneath it.
                    noInternetDialog();
                }
            }
        });
        bottomSheetDialog.show();
    }

    // ---------------------------------------------------------------------------------------------------------- //
    boolean hasConnection() {
        // Checks Wi-Fi, then mobile, then the active network, and returns true at the first one
        // that reports connected; it returns false only when all three are null or not connected.
        // A true result means a link exists, not that the ad service can be reached.
        ConnectivityManager cm = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }
        NetworkInfo mobileNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }
    public void noInternetDialog(){
        // A new Dialog is built on every call and kept in the dialog field, which both button
        // listeners read when tapped.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_connection_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and taps outside do nothing; only the two buttons below
        // close it.
        dialog.setCancelable(false);

        Button cont_btn = dialog.findViewById(R.id.button_continue);
        cont_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreating the host activity rebuilds this fragment, so the subscription is read
                // again; connectivity is checked again only when the sheet next opens.
                dialog.dismiss();
                getActivity().recreate();
            }
        });

        ImageView closeDialog = dialog.findViewById(R.id.close_dialog_first);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves status as it was captured, so the ad button keeps opening this
                // dialog until the sheet is opened again.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    public void firstOpenBottom(){

        // Shown only when the stored state is exactly 1, which is then changed to 2 so later view
        // creations skip it. Any other stored value skips the sheet and stays unchanged.
        if(sharedpreffirststartbiblioteka.loadFirstStartBibliotekaState() == 1){
            // This local sheet shadows the field and is a separate instance from the ad sheet that
            // onCreateView builds afterwards.
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(R.layout.dialog_first_open_bottom);

            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // design_bottom_sheet is the container id used by the support library's
            // BottomSheetDialog; making it transparent leaves only the layout's own background
            // visible.
            View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);

            TextView text_main = bottomSheetDialog.findViewById(R.id.text_main);
            Button btnNext = bottomSheetDialog.findViewById(R.id.btnNext);


            String fullText = "Выбирай, что тебе по душе! Читай и пополняй свой словарный запас!";
            text_main.setText(fullText);


            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.show();

            // Written right after show(), not on dismiss, so leaving the screen with the sheet
            // still open counts as having seen it.
            sharedpreffirststartbiblioteka.setFirstStartBibliotekaState(2);
        }

    }

    @Override
    public void onResume(){
        // Re-reads the subscription before redrawing the locks, so a purchase on Premium shows
        // open locks on return. It then registers this fragment's callbacks again, so video
        // results come back here after another screen has set its own.
        super.onResume();
        onSubscribe();
        setLocks();
        Appodeal.setRewardedVideoCallbacks(rewardedVideoCallbacks);
    }
    /**
     * Both branches set all thirteen icons; the else-if covers the only other boolean value, so
     * every call leaves every icon in the same state, lock_open when subscribed and lock_close
     * otherwise.
     */
    public void setLocks(){
        if(subscribe == true){
            pointer1.setImageResource(R.drawable.lock_open);
            pointer2.setImageResource(R.drawable.lock_open);
            pointer3.setImageResource(R.drawable.lock_open);
            pointer4.setImageResource(R.drawable.lock_open);
            pointer5.setImageResource(R.drawable.lock_open);
            pointer6.setImageResource(R.drawable.lock_open);
            pointer7.setImageResource(R.drawable.lock_open);
            pointer8.setImageResource(R.drawable.lock_open);
            pointer9.setImageResource(R.drawable.lock_open);
            pointer10.setImageResource(R.drawable.lock_open);
            pointer11.setImageResource(R.drawable.lock_open);
            pointer12.setImageResource(R.drawable.lock_open);
            pointer13.setImageResource(R.drawable.lock_open);
        } else if(subscribe == false){
            pointer1.setImageResource(R.drawable.lock_close);
            pointer2.setImageResource(R.drawable.lock_close);
            pointer3.setImageResource(R.drawable.lock_close);
            pointer4.setImageResource(R.drawable.lock_close);
            pointer5.setImageResource(R.drawable.lock_close);
            pointer6.setImageResource(R.drawable.lock_close);
            pointer7.setImageResource(R.drawable.lock_close);
            pointer8.setImageResource(R.drawable.lock_close);
            pointer9.setImageResource(R.drawable.lock_close);
            pointer10.setImageResource(R.drawable.lock_close);
            pointer11.setImageResource(R.drawable.lock_close);
            pointer12.setImageResource(R.drawable.lock_close);
            pointer13.setImageResource(R.drawable.lock_close);
        }
    }
}
