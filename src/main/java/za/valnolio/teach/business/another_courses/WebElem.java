/*
 * Opens one lesson page in an embedded browser. onCreate sets the night or day theme and the
 * toolbar with its back arrow, then loads the address found in the intent extra named by
 * linkKey(). Subclasses only override linkKey, and because onCreate calls it through the object,
 * the subclass's key is the one read.
 */
package za.valnolio.teach.business.another_courses;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Страница урока в WebView. Адрес приходит в extra с ключом linkKey():
 * "linksElem" здесь, "linksPreInter" в WebPreInter и "linksInter" в WebInter.
 */
public class WebElem extends BaseActivity {

    SharedPrefColor sharedpref;
    WebView webView;

    /** Ключ extra, под которым экран курса передает адрес урока. */
    protected String linkKey() {
        return "linksElem";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedpref = new SharedPrefColor(this);
        // The theme must be chosen before super.onCreate builds the window.
        if (sharedpref.loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_lesson_screen);

        initToolbar(true);
        enableUpButton();

        webView = findViewById(R.id.webView);
        // Ссылки внутри урока открываются здесь же, а не во внешнем браузере.
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra gives null when the starter used a different key.
        webView.loadUrl(getIntent().getStringExtra(linkKey()));
    }
}
