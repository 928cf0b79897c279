package com.pritalio.malaysiaforeignerworker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Launch screen that hands over to MainActivity after a fixed delay.
 */
public class Splash extends AppCompatActivity {

    public LottieAnimationView splashAnimation;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        splashAnimation = findViewById(R.id.animationView);
        // Fixed 3000 ms wait with no loading tied to it; finish() then takes the splash off the
        // back stack, so back cannot return to it. A splash closed before then starts nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashAnimation.pauseAnimation();
                Intent intent=new Intent(Splash.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
