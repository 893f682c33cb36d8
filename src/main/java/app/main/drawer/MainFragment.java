/*
 * Main screen. onCreateView inflates the layout, sets the toolbar as the activity's action bar and
 * wires a DrawerToggle and a DrawerToggleListener to the activity's drawer layout. It also
 * registers this fragment for the two pack buttons and loads banner and native ads. Tapping the
 * new-pack button requests camera and storage permissions. Once they are granted, it starts image
 * loading in the activity-scoped ImageListViewModel, writes a placeholder PNG to external storage,
 * saves its path in preferences and launches CreatePackActivity with request code 101. A result
 * carrying the "refresh" extra is forwarded to the activity as a RefreshListener.
 */
package app.main.drawer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.vallerel.minovan.CreatePackActivity;
import com.vallerel.minovan.R;
import com.vallerel.minovan.admanager.MyApplication;

import app.prefs.PremiumPrefs;
import app.sticker.maker.util.StickerUtils;
import app.sticker.files.ImageListViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class MainFragment extends Fragment implements View.OnClickListener {
    public ActionBarDrawerToggle drawerToggle;
    public LottieAnimationView animButton;
    public Button myPackButton;
    public DrawerLayout drawerLayout;
    public String[] permissions;
    public PremiumPrefs prefs;
    public FrameLayout nativeContainer;

    public MainFragment() {
        // These three permissions are the ones Permissions.check requests before a new pack is
        // created.
        permissions = (new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main, container, false);
        // prefs stays null if the fragment is not attached, and onGranted later calls
        // prefs.isPremium() on this field.
        if(getActivity()!=null){
            prefs = new PremiumPrefs(getActivity());
        }
        animButton = view.findViewById(R.id.btnNewPack);
        myPackButton = view.findViewById(R.id.btnMyPack);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        nativeContainer = view.findViewById(R.id.nativecontainer);
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        // The drawer is looked up in the activity rather than in this fragment's view, so the host
        // activity's layout must contain drawer_layout.
        drawerLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.drawer_layout);
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // With the drawer indicator disabled, the toolbar shows the custom menudrawer icon
        // instead. Navigation clicks then go to the toolbar navigation click listener, which is
        // why DrawerToggleListener is set.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.menudrawer);
        // The click listener is set before syncState() is called and before the toggle is registered with
        // the drawer.
        drawerToggle.setToolbarNavigationClickListener(new DrawerToggleListener(this));
        drawerToggle.syncState();
        // Registering the toggle makes DrawerToggle's open and close callbacks fire.
        drawerLayout.addDrawerListener(drawerToggle);

        // Both buttons share this fragment's onClick, which acts only on animButton.
        myPackButton.setOnClickListener(this);
        animButton.setOnClickListener(this);
        FrameLayout nativead_layout = view.findViewById(R.id.nativeAdView);
        FrameLayout bannerad_layout = view.findViewById(R.id.bannerAdView);

        MyApplication.loadBannerAd(bannerad_layout);
        MyApplication.loadNativeAdWithView(nativead_layout,null);

        return view;
    }

   public interface RefreshListener{
        void refresh();
    }

    public RefreshListener refreshListener; //User defined refresh listener

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent packs) {
        super.onActivityResult(requestCode, resultCode, packs);
        // 101 is the request code used when launching CreatePackActivity in onClick.
        if(requestCode==101 && resultCode==Activity.RESULT_OK) {
            if (packs.getBooleanExtra("refresh", false)) {
                // The cast throws if the host activity does not implement RefreshListener. A
                // detached fragment yields null, which the check below skips.
                refreshListener = (RefreshListener)getActivity();
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // A click on myPackButton reaches this method but takes no action here.
        if(v==animButton){

            // The anonymous handler's onGranted() prepares the placeholder image and then opens
            // CreatePackActivity.
            Permissions.check(getActivity(),permissions,null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    // Using ViewModelProvider with requireActivity() scopes the view model to the
                    // activity, so other components of that activity get the same instance.
                    ImageListViewModel imageListViewModel = new ViewModelProvider(requireActivity()).get(ImageListViewModel.class);
                    FragmentActivity currentActivity = getActivity();
                    Objects.requireNonNull(imageListViewModel);
                    // The static appContext is set before loadImages() is called.
                    ImageListViewModel.appContext = currentActivity;
                    imageListViewModel.loadImages();

                    Bitmap emptyBitmap = BitmapFactory.decodeResource(getResources(),
                           R.drawable.empty);

                    FragmentActivity fragmentActivity=getActivity();
                    String mediaState = Environment.getExternalStorageState();
                    String file_path="";
                    // The placeholder is written only when external storage is mounted. Otherwise
                    // a toast is shown, but CreatePackActivity is still launched below.
                    if (Environment.MEDIA_MOUNTED.equals(mediaState)) {
                        PremiumPrefs prefs=new PremiumPrefs(fragmentActivity);
                        StickerUtils.preferences = prefs;
                        try {
                            file_path = Environment.getExternalStorageDirectory().toString();
                            FileOutputStream stream = null;
                            File outFile = new File(file_path, "empty007.png");
                            // The PNG is written only once; later taps find the existing file and
                            // skip writing, leaving stream null.
                            if (!outFile.exists()) {
                                stream = new FileOutputStream(outFile);
                                emptyBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.flush();
                                stream.close();
                            }
                            // The absolute path is recorded whether the file was just written or
                            // already existed.
                            file_path = outFile.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while writing stores an empty path instead.
                            file_path = "";
                        }
                        prefs.editor.putString("emptyImg", file_path);
                        // commit() writes synchronously, so the path is saved before the activity
                        // below is launched.
                        prefs.editor.commit();
                    } else {
                        Toast.makeText(fragmentActivity, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }

                    // Both branches launch CreatePackActivity with code 101; only non-premium
                    // users also see an interstitial ad.
                    if(!prefs.isPremium()){
                        startActivityForResult(new Intent(MainFragment.this.getActivity(), CreatePackActivity.class), 101);
                        MyApplication.showInterstitialAd(requireActivity());
                    }else{
                        startActivityForResult(new Intent(MainFragment.this.getActivity(), CreatePackActivity.class), 101);
                    }
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the base class setup runs here; all view wiring happens in onCreateView.
        super.onCreate(savedInstanceState);
    }


}
