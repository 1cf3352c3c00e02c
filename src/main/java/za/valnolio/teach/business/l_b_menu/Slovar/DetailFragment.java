/*
 * Shows one dictionary entry, looked up by key, with controls to bookmark it and to hear the word
 * or its translation. onViewCreated loads the Word through DBHelper.getWord and checks
 * getWordFromBookmark to set the bookmark button's starting state. That state is then kept in the
 * button's tag as 0 or 1. A TextToSpeech engine is made with each view and shut down in
 * onDestroyView. A premium link is shown when the stored subscription state is off; onResume
 * checks that state again each time the fragment comes back.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.data.preference.SharedPrefLangSlovar;
import za.valnolio.teach.business.l_b_menu.Premium;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;
import za.valnolio.teach.business.utilities.ActivityUtilities;

public class DetailFragment extends Fragment {


    private ImageButton btnBookmark, btnVolume, btnVolumeSec;
    private DBHelper mDBHelper;
    private TextView tvWord, tvWordTranslate;
    TextToSpeech textToSpeech;
    /**
     * Set only by getNewInstance; onViewCreated looks this key up in the current dictionary table.
     */
    private String key = "";


    SharedPrefLangSlovar sharedPrefLangSlovar;
    SharedPrefColor sharedpref;


    SharedPrefSubscribe sharedprefsubscribe;
    public boolean subscribe;
   /**
    * Shown and linked to the Premium screen only while subscribe is false.
    */
   LinearLayout link_premium;

    /**
     * Needs sharedprefsubscribe, which onCreateView builds, so it must not run before that.
     */
    public void onSubscribe() {

        if (sharedprefsubscribe.loadSubscribeState() == true) {

            subscribe = true;

        } else {
            subscribe = false;
        }
    }


    /**
     * Both fields are set here, since onViewCreated reads them. A fragment that the system
     * rebuilds after a restart gets its own helper in onCreate.
     */
    public static DetailFragment getNewInstance(String key, DBHelper dbHelper) {
        DetailFragment fragment = new DetailFragment();
        fragment.key = key;
        fragment.mDBHelper = dbHelper;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDBHelper == null) mDBHelper = new DBHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        // The preference helpers are built here so they exist before onViewCreated and onResume
        // read them.
        sharedPrefLangSlovar = new SharedPrefLangSlovar(getActivity());
        sharedpref = new SharedPrefColor(getActivity());
        sharedprefsubscribe = new SharedPrefSubscribe(getActivity());


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvWord = (TextView) view.findViewById(R.id.tvWord);
        tvWordTranslate = (TextView) view.findViewById(R.id.tvWordTranslate);
        btnBookmark = (ImageButton) view.findViewById(R.id.btnBookmark);
        btnVolume = (ImageButton) view.findViewById(R.id.btnVolume);
        btnVolumeSec = (ImageButton) view.findViewById(R.id.btnVolumeSec);
        link_premium = view.findViewById(R.id.link_premium);

        onSubscribe();
        // When not subscribed, the link is shown and opens Premium; otherwise it is removed from
        // the layout.
        if (subscribe == false) {

            link_premium.setVisibility(View.VISIBLE);

            link_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ActivityUtilities.getInstance().invokeNewActivity(getActivity(), Premium.class, false);

                }
            });
        } else {
            link_premium.setVisibility(View.GONE);

        }
        // Final so the click listeners below can capture it; its fields are whatever getWord found
        // for the key.
        final Word word = mDBHelper.getWord(key);
        tvWord.setText(word.key);
        tvWordTranslate.setText(word.value);
        Word wordFromBookmark = mDBHelper.getWordFromBookmark(key);
        // Tag 1 means bookmarked and 0 means not; the icon set just below is kept in step with it.
        int isWordMark = wordFromBookmark == null ? 0 : 1;
        btnBookmark.setTag(isWordMark);
        int img = wordFromBookmark == null ? R.drawable.ic_bookmark_border : R.drawable.ic_bookmark_fill;
        btnBookmark.setImageResource(img);

        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the tag and the icon, then writes the database: from 0 the icon
                // fills, the tag becomes 1 and addBookmark runs; from 1 the reverse happens and
                // removeBookmark deletes by key and exact value.
                int tag = (int) btnBookmark.getTag();
                if (tag == 0) {
                    btnBookmark.setImageResource(R.drawable.ic_bookmark_fill);
                    btnBookmark.setTag(1);
                    mDBHelper.addBookmark(word);
                } else if (tag == 1) {
                    btnBookmark.setImageResource(R.drawable.ic_bookmark_border);
                    btnBookmark.setTag(0);
                    mDBHelper.removeBookmark(word);
                }
            }
        });

        // The engine starts up asynchronously. On success it sets a language from the flag; on
        // failure it hides both speaker buttons and makes them unclickable.
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                        textToSpeech.setLanguage(Locale.ENGLISH);
                    } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                        textToSpeech.setLanguage(new Locale(Locale.getDefault().getLanguage()));
                    }
                } else {
                    btnVolume.setVisibility(View.GONE);
                    btnVolumeSec.setVisibility(View.GONE);
                    btnVolume.setClickable(false);
                    btnVolumeSec.setClickable(false);


                }
            }

        });
        btnVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language is set again on every click from the flag as read then; QUEUE_FLUSH
                // drops any speech still playing.
                if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    textToSpeech.speak(word.key, TextToSpeech.QUEUE_FLUSH, null);
                } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                    textToSpeech.setLanguage(new Locale(Locale.getDefault().getLanguage()));
                    textToSpeech.speak(word.key, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        btnVolumeSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips every bracketed part, matched non-greedily, before speaking; for example
                // "[kæt] cat" becomes " cat" and then "cat".
                String value = word.value.replaceAll("\\[.*?\\]", "").trim();
                if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                    // Uses the opposite language of btnVolume, since this reads the translation
                    // rather than the key.
                    textToSpeech.setLanguage(new Locale(Locale.getDefault().getLanguage()));
                    textToSpeech.speak(value.trim(), TextToSpeech.QUEUE_FLUSH, null);
                } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {

                    textToSpeech.setLanguage(Locale.ENGLISH);
                    textToSpeech.speak(value.trim(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The speech engine made in onViewCreated goes with the view.
        textToSpeech.shutdown();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated has already run and found link_premium, so the link updates from the
        // current stored state.
        onSubscribe();
        if (subscribe == false) {
            link_premium.setVisibility(View.VISIBLE);
            link_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ActivityUtilities.getInstance().invokeNewActivity(getActivity(), Premium.class, false);

                }
            });
        } else {
            link_premium.setVisibility(View.GONE);

        }

    }
}
