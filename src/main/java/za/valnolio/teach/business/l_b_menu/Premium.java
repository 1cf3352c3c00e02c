/*
 * Premium purchase screen built on the anjlab BillingProcessor. onCreate shows the stored premium
 * state and creates the processor with this activity as its handler. It then wires five buttons to
 * one-time purchases or subscriptions. The purchase flow returns through onActivityResult to the
 * processor, which reports back through the handler methods. A completed purchase stores the
 * premium flag and redraws the status.
 */
package za.valnolio.teach.business.l_b_menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefSubscribe;

/**
 * Экран премиума: покупка и подписки через Google Play. Куплено ли что-то, решает библиотека
 * оплаты; экран только показывает сохранённое состояние подписки.
 */
public class Premium extends BaseActivity implements BillingProcessor.IBillingHandler {

    BillingProcessor bp;
    String licenceKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    /**
     * Holds the premium flag that showStatus reads and onProductPurchased sets.
     */
    SharedPrefSubscribe sharedprefsubscribe;
    TextView premiumStatus;
    ImageView premiumStatusIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedprefsubscribe = new SharedPrefSubscribe(this);
        if (new SharedPrefColor(this).loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_screen);
        initToolbar(true);
        enableUpButton();

        premiumStatus = findViewById(R.id.premium_status);
        premiumStatusIcon = findViewById(R.id.premium_status_icon);
        // The status comes from the stored flag only, so it is drawn before billing is ready.
        showStatus();

        // This activity receives the handler callbacks, so the processor is released in onDestroy.
        bp = new BillingProcessor(this, licenceKey, this);
        bp.initialize();

        // The first two products are one-time purchases; the last three are subscriptions.
        setBuyListener(R.id.buy_stop_ads, "eng_stop_ads", false);
        setBuyListener(R.id.buy_forever, "podpiska_navsegda_bilfo_eng", false);
        setBuyListener(R.id.buy_one_month, "podpiska_one_month_bilfo_eng", true);
        setBuyListener(R.id.buy_three_month, "podpiska_three_month_bilfo_eng", true);
        setBuyListener(R.id.buy_one_year, "podpiska_one_year_bilfo_eng", true);
    }

    /** Разовые покупки идут через purchase, подписки через subscribe. */
    void setBuyListener(int buttonId, final String productId, final boolean subscription) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscription) {
                    bp.subscribe(Premium.this, productId);
                } else {
                    bp.purchase(Premium.this, productId);
                }
            }
        });
    }

    /**
     * Green text and an open lock when the stored flag is true; orange text and the premium icon
     * otherwise.
     */
    void showStatus() {
        if (sharedprefsubscribe.loadSubscribeState()) {
            premiumStatus.setText("Премиум активен");
            premiumStatus.setTextColor(getResources().getColor(R.color.light_green));
            premiumStatusIcon.setImageResource(R.drawable.lock_open);
        } else {
            premiumStatus.setText("Премиум не активен");
            premiumStatus.setTextColor(getResources().getColor(R.color.orange_practice));
            premiumStatusIcon.setImageResource(R.drawable.premium_icon);
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Any product id sets the same flag, so buying ad removal or any subscription shows
        // premium as active.
        sharedprefsubscribe.setSubscribeState(true);
        showStatus();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // The error code is not shown; every failure gives the same short message.
        Toast.makeText(this, "Что-то пошло не так.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor gets the result first; only results it does not claim go to the
        // superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Checked for null because bp is set in onCreate only.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }
}
