/*
 * Fills a progress bar over about 1.3 seconds on a background thread, then opens MainActivity and
 * finishes itself. If starting MainActivity throws, startApp opens Sura_Activity instead.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import so.ateya.ahmed.Ehkam_Ahkam.R;

public class Splash extends AppCompatActivity {

    ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try{
            mProgress = findViewById(R.id.splash_screen_progress_bar);
            Thread background = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        doWork();
                    }catch (Exception ex){
                    }
                    try {
                        startApp();
                    }catch (Exception ex){
                    }
                    // Runs after the next screen has been started, so the splash does not stay
                    // behind it on the back stack.
                    finish();
                }
            });
            background.start();
        }catch (Exception ex){
            startApp();
        }
    }

    private void doWork() {
        // Steps 0 through 100 by 10 give 11 updates 120 ms apart, about 1320 ms in all.
        for (int progress = 0; progress < 110; progress += 10) {
            try {
                Thread.sleep(120);
                mProgress.setProgress(progress);
            } catch (Exception e) {
                startApp();
            }
        }
    }

    private void startApp() {
        try {
            Intent splashIntent = new Intent(Splash.this,MainActivity.class);
            startActivity(splashIntent);
        }catch (Exception ex){
            Intent intent = new Intent(getApplicationContext(), Sura_Activity.class);
            startActivity(intent);
        }
    }
}
