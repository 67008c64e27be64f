/*
 * Hosts the app's drawer navigation and holds the logged-in User. The User comes from the starting
 * intent's User extra on first creation and from the saved bundle after recreation, and
 * onSaveInstanceState writes it back under the same key. onCreate starts the mobile ads SDK,
 * inflates the view binding, and wires the toolbar and drawer to the navigation controller that
 * onSupportNavigateUp also uses.
 */
package com.zalrolix.smartmoney;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.zalrolix.smartmoney.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The completion listener does nothing; this call only starts initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A null bundle means first creation; getSerializableExtra returns null if the User extra
        // was not supplied.
        if (savedInstanceState == null)
            user = (User)getIntent().getSerializableExtra("User");
        else {
            user = (User)savedInstanceState.getSerializable("User");
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarMain.toolbar);

        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_transaction, R.id.nav_bank, R.id.nav_account)
                .setOpenableLayout(drawer)
                .build();
        // Looked up after setContentView, because the nav host view must already exist.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Up is offered to the controller first, which opens the drawer on the three top-level
        // destinations; super handles whatever it declines.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Stored under the same key that onCreate and onRestoreInstanceState read back on
        // recreation.
        savedInstanceState.putSerializable("User", user);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onStart and sets the same value onCreate already read from this bundle.
        user = (User)savedInstanceState.getSerializable("User");
    }
}
