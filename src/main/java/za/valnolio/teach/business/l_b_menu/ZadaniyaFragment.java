/*
 * Builds the practice menu screen: it inflates its layout, sets asset fonts on two headings, and
 * wires two tap areas that each open their own screen. On each view creation it also checks a
 * stored first-start flag. While that flag equals 1, it shows a one-time bottom-sheet hint and
 * then stores 2 so that later views skip it. The preference helper has to exist before
 * firstOpenBottom reads it, which is why onCreateView creates the helper first.
 */
package za.valnolio.teach.business.l_b_menu;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefFirstStartZadaniya;
import za.valnolio.teach.business.uprazhneniya.hard_zadaniya.Zadaniya_Screen;
import za.valnolio.teach.business.uprazhneniya.tests.Test_Screen;

public class ZadaniyaFragment extends Fragment {

	public TextView textView998; // 19144
	public TextView textView999; // 14690

	SharedPrefFirstStartZadaniya sharedpreffirststartzadaniya;
	/**
	 * Scratch reference that first holds one heading to style and is then reassigned to the other,
	 * so after onCreateView it points at textView998.
	 */
	TextView currentText;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zadaniya, container, false);

		// Needs the host activity, so it is created here while getActivity() is attached, and
		// before firstOpenBottom below reads the flag.
		sharedpreffirststartzadaniya = new SharedPrefFirstStartZadaniya(getActivity());

		final LinearLayout mBtnzadaniya = (LinearLayout) view.findViewById(R.id.zadaniya_btn);
		final LinearLayout mBtnTest = (LinearLayout) view.findViewById(R.id.test_btn);

		currentText = (TextView) view.findViewById(R.id.textView999);
		Typeface typetext991 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/14690.ttf");
		currentText.setTypeface(typetext991);

		currentText = (TextView) view.findViewById(R.id.textView998);
		Typeface typetext992 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/19144.ttf");
		currentText.setTypeface(typetext992);

		firstOpenBottom();

		mBtnzadaniya.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any exception while launching is printed and swallowed, so a failed start leaves
				// the user on this menu instead of crashing.
				try {
					Intent intent = new Intent(getActivity(), Zadaniya_Screen.class);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mBtnTest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(getActivity(), Test_Screen.class);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return view;
	}

	/**
	 * Only the exact stored value 1 triggers the hint; any other value, 2 included, leaves the
	 * screen as it is.
	 */
	public void firstOpenBottom () {
		// Если значение равно "1" то выполняем код
		if (sharedpreffirststartzadaniya.loadFirstStartZadaniyaState() == 1) {
			// show it
			final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
			dialog.setContentView(R.layout.dialog_first_open_bottom);
			dialog.setCanceledOnTouchOutside(true);
			// Clears the sheet frame's default background so only the inflated dialog layout's own
			// background shows.
			dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

			TextView text_main = (TextView) dialog.findViewById(R.id.text_main);
			Button btnNext = (Button) dialog.findViewById(R.id.btnNext);
			text_main.setText("Тут можно практиковать свои навыки.\nВыбирай тренировку и проверь свои знания!");

			btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			// show() does not block, so the flag is set to 2 right away; closing by the button or
			// by touching outside both count as having seen the hint.
			dialog.show();

			// Теперь присваиваем значение "2" чтобы код внутри фигурнызх скобок не выполнялся
			sharedpreffirststartzadaniya.setFirstStartZadaniyaState(2);
		}
	}
}
