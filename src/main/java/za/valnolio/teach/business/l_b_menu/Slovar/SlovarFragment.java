/*
 * Runs a dictionary screen that swaps a word list, a bookmark list and a word-detail pane inside
 * one container, and keeps a header bar in step with whichever pane is shown. onCreateView builds
 * the three child fragments and shows the list as the root. It wires their item callbacks so that
 * a picked word opens a detail entry pushed on the activity's back stack. Search text goes to the
 * list filter, the language toggle flips a stored flag and reloads both lists from the shared
 * DBHelper, and the bookmark header offers a confirmed clear-all. Header visibility is switched by
 * hand on every move, and a back-stack listener added in onCreateView and removed in onDestroyView
 * keeps it right when system back closes a detail.
 */
package za.valnolio.teach.business.l_b_menu.Slovar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.data.preference.SharedPrefLangSlovar;
import za.valnolio.teach.business.listeners.SlovarListeners.FragmentListener;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartSlovar;

/**
 * Every field is assigned in onCreateView and then read by the listeners created there, so none of
 * them may be used before the view exists.
 */
public class SlovarFragment extends Fragment {
    /**
     * A new set of child fragments is built each time the view is created.
     */
    DictionaryFragment dictionaryFragment;
    BookmarkFragment bookmarkFragment;
    DetailFragment detailFragment;
    ImageView dict_izbr;
    EditText edit_search;
    Button clear_all;
    SharedPrefColor sharedpref;
    RelativeLayout changeLang, details, dic_and_book_layout;
    Button detailsText;
    ImageView changeBtn, detail_close;
    TextView firstLang, secondLang;
    SharedPrefLangSlovar sharedPrefLangSlovar;
    /**
     * One helper instance is shared by the bookmark and detail fragments and is used to reload the
     * word list.
     */
    DBHelper dbHelper;

    SharedPrefFirstStartSlovar sharedpreffirststartslovar;

    // System back pops a word's detail as well. When that empties the stack while the detail
    // header shows, the close button's handler restores the list header; its pop finds nothing.
    final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // The root pane is added without a back-stack entry, so a count of zero means only the
            // list or the bookmarks remain.
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0
                    && detail_close.getVisibility() == View.VISIBLE) {
                detail_close.performClick();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_slovar, container, false);

        // The store must be created before firstOpenBottom runs, because that method reads it.
        sharedpreffirststartslovar = new SharedPrefFirstStartSlovar(getActivity());
        firstOpenBottom();

        sharedpref = new SharedPrefColor(getActivity());
        edit_search = view.findViewById(R.id.edit_search);
        dict_izbr = view.findViewById(R.id.dict_izbr);
        detail_close = view.findViewById(R.id.detail_close);
        clear_all = view.findViewById(R.id.clear_all);
        detailsText = view.findViewById(R.id.detailsText);
        dic_and_book_layout = view.findViewById(R.id.dic_and_book_layout);
        changeLang = view.findViewById(R.id.changeLang);
        details = view.findViewById(R.id.details);
        firstLang = view.findViewById(R.id.firstLang);
        secondLang = view.findViewById(R.id.secondLang);
        changeBtn = view.findViewById(R.id.changeBtn);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);

        sharedPrefLangSlovar = new SharedPrefLangSlovar(getActivity());

        // Starts in list mode: the bookmark toggle, language bar, search field and list header are
        // shown, while the close button, detail header and clear-all button are hidden.
        dict_izbr.setVisibility(View.VISIBLE);
        detail_close.setVisibility(View.GONE);
        changeLang.setVisibility(View.VISIBLE);
        details.setVisibility(View.GONE);
        edit_search.setVisibility(View.VISIBLE);
        clear_all.setVisibility(View.GONE);
        dic_and_book_layout.setVisibility(View.VISIBLE);
        detailsText.setVisibility(View.GONE);

        dbHelper = new DBHelper(getActivity());

        // The night-mode flag chooses between the dark and light rounded backgrounds for the
        // search field.
        if (sharedpref.loadNightModeState() == true) {
            edit_search.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.radius_edit_text_dark));
        } else {
            edit_search.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.radius_edit_text_light));
        }

        dictionaryFragment = new DictionaryFragment();
        // The bookmark pane receives the helper once at creation, whereas each detail pane
        // receives it per word.
        bookmarkFragment = BookmarkFragment.getNewInstance(dbHelper);
        detailFragment = new DetailFragment();

        // The root pane is committed before the listener is added, and it never gets a back-stack
        // entry.
        goToFragment(dictionaryFragment, true);
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        dictionaryFragment.setOnFragmentListener(new FragmentListener() {
            @Override
            public void onItemClick(String name) {
                // Each tap builds a new detail pane for the tapped word and pushes it with a
                // back-stack entry, so both system back and the close button can pop it. The
                // header then switches to detail mode.
                goToFragment(detailFragment.getNewInstance(name, dbHelper), false);
                dict_izbr.setVisibility(View.GONE);
                detail_close.setVisibility(View.VISIBLE);
                changeLang.setVisibility(View.GONE);
                details.setVisibility(View.VISIBLE);
                dic_and_book_layout.setVisibility(View.GONE);
                detailsText.setVisibility(View.VISIBLE);
                // The search field may still hold focus and keep the keyboard open over the
                // detail.
                CloseKeyBoard();
            }
        });

        bookmarkFragment.setOnFragmentListener(new FragmentListener() {
            @Override
            public void onItemClick(String name) {
                // This mirrors the list's handler so that a bookmarked word opens the same detail
                // view.
                goToFragment(detailFragment.getNewInstance(name, dbHelper), false);
                dict_izbr.setVisibility(View.GONE);
                detail_close.setVisibility(View.VISIBLE);
                changeLang.setVisibility(View.GONE);
                details.setVisibility(View.VISIBLE);
                dic_and_book_layout.setVisibility(View.GONE);
                detailsText.setVisibility(View.VISIBLE);
                CloseKeyBoard();
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is refiltered on every keystroke; typing "ab" calls the
                // filter with "a" and then with "ab".
                dictionaryFragment.filterValue(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Tapping the right-hand compound drawable clears the search text
        edit_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom, so index 2 is the
                // right drawable.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The touch's screen X is compared with the field's right edge minus the icon
                    // width; for example, a right edge of 1000 with a 60-pixel icon accepts
                    // touches at 940 and above.
                    if (event.getRawX() >= (edit_search.getRight() - edit_search.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        edit_search.getText().clear();
                        // Returning false still lets the field handle the touch itself, such as
                        // placing the cursor.
                        return false;
                    }
                }
                return false;
            }
        });



        // Which branch runs depends on which pane is visible at that moment. While a detail is
        // shown this button is hidden, so neither branch is reached then.
        dict_izbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dictionaryFragment.isVisible() == true) {
                    // The pane is replaced as a root with no back-stack entry. The icon becomes
                    // the dictionary icon so the next tap leads back, the search field is hidden
                    // and clear-all is shown.
                    goToFragment(bookmarkFragment, true);
                    dict_izbr.setVisibility(View.VISIBLE);
                    detail_close.setVisibility(View.GONE);
                    dict_izbr.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dictionary));
                    changeLang.setVisibility(View.VISIBLE);
                    details.setVisibility(View.GONE);
                    edit_search.setVisibility(View.GONE);
                    clear_all.setVisibility(View.VISIBLE);
                    // The labels are rewritten from the stored flag: true puts one language first,
                    // false reverses the order.
                    if(sharedPrefLangSlovar.loadLangSlovarState() == true) {
                        firstLang.setText("Английский");
                        secondLang.setText("Русский");
                    } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                        firstLang.setText("Русский");
                        secondLang.setText("Английский");
                    }
                    changeBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.change_lang));
                    CloseKeyBoard();
                }
                else if(bookmarkFragment.isVisible() == true) {
                    // Returns to the list as root, restores the bookmark icon and the search
                    // field, and hides clear-all.
                    goToFragment(dictionaryFragment, true);
                    dict_izbr.setVisibility(View.VISIBLE);
                    detail_close.setVisibility(View.GONE);
                    dict_izbr.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bookmark));
                    changeLang.setVisibility(View.VISIBLE);
                    details.setVisibility(View.GONE);
                    edit_search.setVisibility(View.VISIBLE);
                    clear_all.setVisibility(View.GONE);
                    if(sharedPrefLangSlovar.loadLangSlovarState() == true) {
                        firstLang.setText("Английский");
                        secondLang.setText("Русский");
                    } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
                        firstLang.setText("Русский");
                        secondLang.setText("Английский");
                    }
                    changeBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.change_lang));
                    CloseKeyBoard();
                }
            }
        });

        detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the detail entry and resets the header to list mode. The search field and
                // clear-all keep whatever state they had before the detail opened.
                getFragmentManager().popBackStack();
                dict_izbr.setVisibility(View.VISIBLE);
                detail_close.setVisibility(View.GONE);
                changeLang.setVisibility(View.VISIBLE);
                details.setVisibility(View.GONE);
                dic_and_book_layout.setVisibility(View.VISIBLE);
                detailsText.setVisibility(View.GONE);
                CloseKeyBoard();
            }
        });

        // Both branches load the same getWord() result and differ only in label order.
        if(sharedPrefLangSlovar.loadLangSlovarState() == true) {
            firstLang.setText("Английский");
            secondLang.setText("Русский");
            dictionaryFragment.resetDataSource(dbHelper.getWord());
        } else if (sharedPrefLangSlovar.loadLangSlovarState() == false) {
            firstLang.setText("Русский");
            secondLang.setText("Английский");
            dictionaryFragment.resetDataSource(dbHelper.getWord());
        }

        changeLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored flag is flipped before both lists reload, so the reloads run after
                // the new direction is saved; the rotate animation plays on the swap icon.
                if (sharedPrefLangSlovar.loadLangSlovarState() == true) {
                    firstLang.setText("Русский");
                    secondLang.setText("Английский");
                    changeBtn.startAnimation(animation);
                    sharedPrefLangSlovar.setLangSlovarState(false);
                    CloseKeyBoard();
                    dictionaryFragment.resetDataSource(dbHelper.getWord());
                    bookmarkFragment.resetDataSource();
                } else {
                    firstLang.setText("Английский");
                    secondLang.setText("Русский");
                    changeBtn.startAnimation(animation);
                    sharedPrefLangSlovar.setLangSlovarState(true);
                    CloseKeyBoard();
                    dictionaryFragment.resetDataSource(dbHelper.getWord());
                    bookmarkFragment.resetDataSource();
                }
            }
        });

        clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookmarks are deleted only after the user confirms in the dialog.
                showAlertDialog();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removal mirrors the registration in onCreateView; otherwise the listener would keep
        // calling performClick on views of a destroyed layout.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }


    /**
     * When isRoot is true the pane replaces the container with no back-stack entry; when false an
     * unnamed entry is added that back or the close button can pop.
     */
    void goToFragment(Fragment someFragment, boolean isRoot) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_container_slovar, someFragment);
        if (!isRoot)
            transaction.addToBackStack(null);
        // commit is asynchronous, so the new pane's isVisible state, checked by the toggle,
        // updates only after the transaction runs.
        transaction.commit();

    }

    private void CloseKeyBoard() {
        // A focused view is needed for its window token; with no focus there is no keyboard to
        // hide.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The positive button clears every bookmark through bookmarkFragment, and the negative button
     * only dismisses the dialog.
     */
    public void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Удалить всё?");
        builder.setMessage("Вы действительно хотите удалить все слова из Избранного?");
        builder.setPositiveButton("Да", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                bookmarkFragment.DeleteAll();
            }
        });
        builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * The onboarding sheet appears only while the stored first-start state is 1.
     */
    public void firstOpenBottom() {
        // Any state other than 1 skips the sheet entirely.
        if(sharedpreffirststartslovar.loadFirstStartSlovarState() == 1) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(R.layout.dialog_first_open_bottom);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            // Clearing the sheet container's background lets the layout's own shape show through.
            bottomSheetDialog
                    .getWindow()
                    .findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);

            TextView text = bottomSheetDialog.findViewById(R.id.text_main);
            Button btnNext = bottomSheetDialog.findViewById(R.id.btnNext);

            text.setText("Тысячи слов с озвучкой ждут тебя в оффлайн словаре!");

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.show();
            // The state is stored right after show rather than on dismiss, so closing the sheet in
            // any way still prevents it from showing again.
            sharedpreffirststartslovar.setFirstStartSlovarState(2);
        }
    }

}
