/*
 * Collects a pack name and creator, checks both when the save menu item is chosen, then asks the
 * user to pick an icon. The picker's answer arrives in onActivityResult under request code 543
 * with a "path" extra. A thumbnail is written from that file, and a new StickerPack is added to
 * the shared StickerPackRegistry list and saved. The details screen then opens under request code
 * 101. When that screen returns RESULT_OK with "refresh" true, this activity hands the same flag
 * back to its caller and finishes.
 */
package com.vallerel.minovan;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.listeners.ConfirmDismissListener;
import app.listeners.CreatePackConfirmListener;
import app.listeners.CreatePackValidator;
import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;
import app.prefs.PremiumPrefs;
import app.prefs.ThumbnailWriter;

import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.stickermodule.StickerPack;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

public class CreatePackActivity extends AppCompatActivity {
    public PremiumPrefs subscriptionManager;
    public AppCompatButton subscribeButton;
    public EditText packNameInput;
    public EditText authorInput;
    /**
     * Static, so the values outlive this instance; the icon-result branch reads both to name the
     * new pack, so they must hold the entered text before that result arrives.
     */
    public static  String pendingPackageName;
    public static  String pendingCreator;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 543) {
            if (resultCode == RESULT_OK) {
                // The picker is expected to return the chosen file's path under "path", and the
                // thumbnail is built from that file.
                String iconPath = data.getExtras().getString("path");
                File file = new File(iconPath);
                ThumbnailWriter saver = new ThumbnailWriter();
                File thumbnail = saver.saveThumbnail(this, file);
                // A null thumbnail means saving failed, and then no pack is created and nothing
                // else happens.
                if (thumbnail != null) {
                    String identifier;
                    // The random UUID is kept in identifier so the details screen can find this
                    // pack by the same string. The four empty strings fill the constructor's
                    // remaining string parameters.
                    StickerPack pack = new StickerPack((identifier = UUID.randomUUID().toString()), pendingPackageName,
                            pendingCreator, Uri.fromFile(thumbnail),
                            "",
                            "",
                            "",
                            "", this);
                    // The new pack is added to the shared list before savePacks runs, so the saved
                    // data already holds it when the details screen opens.
                    StickerPackRegistry.packs.add(pack);
                    StickerUtils.savePacks(StickerPackRegistry.packs, this);
                    Intent intent = new Intent(this, StickerPackDetailsActivity.class);
                    intent.putExtra("show_up_button", true);
                    intent.putExtra("sticker_pack", identifier);
                    intent.putExtra("isNewlyCreated", true);
                    // Started for result so its refresh answer comes back to the 101 branch below.
                    startActivityForResult(intent, 101);
                }
            }

        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // A missing extra counts as false, so the caller is told to refresh only when the
                // details screen asks for it.
                boolean updated = data.getBooleanExtra("refresh", false);
                if (updated) {
                    Intent intent = new Intent();
                    intent.putExtra("refresh", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pack);
        Toolbar toolbar = findViewById(R.id.toolbar);
        subscriptionManager = new PremiumPrefs(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Create Sticker Pack");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        packNameInput = findViewById(R.id.txtPackName);
        authorInput = findViewById(R.id.txtAuthor);
        subscribeButton=findViewById(R.id.subscribeBtn);

        FrameLayout mAdViewLayout = findViewById(R.id.nativecontainer);

        // Premium users get no ads; everyone else gets both a banner ad and a native ad.
        if (!subscriptionManager.isPremium()){
            MyApplication.loadBannerAd(mAdViewLayout);
            MyApplication.loadNativeAdWithView(findViewById(R.id.banner), null);
        }

        // Taps on the subscribe button go to a validator that is given this activity.
        subscribeButton.setOnClickListener(new CreatePackValidator(this));

    }

    /**
     * Builds a dialog that can't be cancelled, so the user must press Cancel or "Let's go". The
     * confirm listener receives both fields so it can act on the entered text.
     */
    public final void showIconPicker(EditText packNameInput, EditText authorInput) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pick your pack's icon");
        View infoView = LayoutInflater.from(this).inflate(R.layout.thumbnail_picker_info_view, null);

        builder.setView(infoView);
        builder.setCancelable(false)

                .setNegativeButton("Cancel", ConfirmDismissListener.instance)
                .setPositiveButton("Let's go", new CreatePackConfirmListener(this, packNameInput, authorInput));
        AlertDialog res = builder.create();
        res.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_activity, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_save:
                // The checks run in order, and the creator is checked only when the name is
                // filled, so one error shows at a time. For example, with both fields empty only
                // the name field is marked.
                if (TextUtils.isEmpty(packNameInput.getText())) {
                    packNameInput.setError("Package name is required!");
                    break;
                }
                else if(TextUtils.isEmpty(authorInput.getText())){
                    authorInput.setError("Creator is required!");
                }
                else if (!TextUtils.isEmpty(packNameInput.getText()) && !TextUtils.isEmpty(authorInput.getText())) {
                    // Both fields are non-empty here, so the icon picker opens.
                    showIconPicker(packNameInput, authorInput);
                }
        }
        // Every item, including save, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
