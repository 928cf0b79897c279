package f;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the shrunk activity base of all three screens: it hands on to AppCompat's
 * AppCompatActivity.
 */
public class h_2 extends AppCompatActivity {
}
