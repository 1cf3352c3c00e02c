/*
 * Feedback screen that takes a rating and a level from the starting intent, collects a typed
 * message and hands all three to an email app the user picks. onCreate sets the theme, the toolbar
 * and the send button; sendMail checks the message and builds the mail intent from the stored
 * extras.
 */
package za.valnolio.teach.business.MailForm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import za.valnolio.teach.business.BaseActivity;
import za.valnolio.teach.business.R;
import za.valnolio.teach.business.settings.shared_prefrncs.SharedPrefColor;

/**
 * Форма отзыва: получает оценку (star_count) и уровень (level_send) и отправляет письмо в
 * поддержку. Пустое сообщение не отправляется.
 */
public class MailForm extends BaseActivity {

    /**
     * Both come from intent extras and stay null when the starter left them out.
     */
    String starCount, level;
    EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the views are built with it.
        if (new SharedPrefColor(this).loadNightModeState()) {
            setTheme(R.style.DarkAppThemeNoBar);
        } else {
            setTheme(R.style.AppThemeNoBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_form);
        initToolbar(true);
        enableUpButton();

        starCount = getIntent().getStringExtra("star_count");
        level = getIntent().getStringExtra("level_send");
        ((TextView) findViewById(R.id.mail_star_count)).setText("Ваша оценка: " + starCount);
        message = findViewById(R.id.mail_message);

        findViewById(R.id.mail_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail();
            }
        });
    }

    void sendMail() {
        // Trimmed, so a message of only spaces counts as empty and is rejected with a toast.
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Напишите сообщение", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a mailto address limits the choice to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        // Example: star_count "5" and level_send "3" give the subject "Отзыв: 5, уровень 3"; a
        // missing extra is written as null.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Отзыв: " + starCount + ", уровень " + level);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.send_to)));
    }
}
