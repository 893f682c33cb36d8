/*
 * Exercises the home screen against packs saved through StickerUtils before each MainActivity is
 * built, so every scenario begins from storage. Helpers write real PNG files, build packs with
 * random identifiers, drain the main looper in short bursts while background work finishes, and
 * read the class of the next started activity. The scenarios cover list rows and previews, the
 * empty state, opening, multi-select and deletion, importing a shared zip, and the drawer with the
 * exit dialog. The 320x1200 dp qualifier gives a tall, narrow screen on which the few rows each
 * scenario stores are laid out together.
 */
package com.vallerel.minovan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.main.drawer.MainFragment;
import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen and pack storage, through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h1200dp")
public class HomeTest {
    /**
     * Files and preferences written by these helpers belong to this application object, and home
     * reads them from there.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // A device always names a native library folder, which SoLoader reads; Robolectric leaves it null.
        ctx.getApplicationInfo().nativeLibraryDir = ctx.getFilesDir().getAbsolutePath();
        // Granted before any screen is built, so camera and storage permission checks in home
        // already pass when they run.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Returns 64x64 PNG bytes in memory; image() writes them to files, and the zip scenario writes
     * them as entry contents.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private Uri image(String name, int color) throws Exception {
        // A file with the same name is overwritten. pack() names files after the pack, for example
        // "Cats.png" for the tray and "Cats0.png" for the first sticker, so two packs with one
        // name share files.
        File file = new File(ctx.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(color));
        }
        return Uri.fromFile(file);
    }

    private StickerPack pack(String name, String publisher, int stickers) throws Exception {
        // The identifier is a random UUID, so packs with the same name still stay distinct in
        // storage.
        StickerPack pack = new StickerPack(UUID.randomUUID().toString(), name, publisher, image(name + ".png", Color.RED), "", "", "", "", ctx);
        // With 5 stickers this writes Cats0.png to Cats4.png; with 0 the sticker list stays empty.
        for (int i = 0; i < stickers; i++) {
            pack.stickers.add(new Sticker(name + i + ".png", image(name + i + ".png", Color.BLUE)));
        }
        return pack;
    }

    private static void idle() throws Exception {
        // Fifteen rounds with a 20 ms sleep, about 300 ms in total. Work that background threads
        // post while one idle is running is picked up by a later round, which a single idle would
        // miss.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Saves the packs through the app, then starts home with the intent. */
    private MainActivity home(Intent intent, StickerPack... packs) throws Exception {
        // Packs are saved before the activity exists, so its first load already sees them. A null
        // intent lets Robolectric supply a default one.
        StickerUtils.savePacks(Arrays.asList(packs), ctx);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return home;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String started(MainActivity home) {
        // Consumes the next recorded start. It throws NullPointerException if nothing was started
        // or if the intent has no component.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsSliderAndPacks() throws Exception {
        MainActivity home = home(null, pack("Cats", "Alice", 5), pack("Dogs", "Bob", 0));
        // The slider holds 3 items with two packs stored.
        assertEquals(3, home.sliderItems.size());
        RecyclerView list = home.findViewById(R.id.sticker_pack_list);
        assertEquals(2, list.getChildCount());
        View cats = list.getChildAt(0);
        assertEquals("Cats", text(cats, R.id.sticker_pack_title));
        assertEquals("by Alice", text(cats, R.id.sticker_pack_publisher));
        assertNotNull(((ImageView) cats.findViewById(R.id.trayimg)).getDrawable());
        ViewGroup previews = cats.findViewById(R.id.sticker_packs_list_item_image_list);
        // Cats has 5 stickers but gets 4 preview cells, and the fourth has a drawable set. Dogs
        // has none, so its first cell is a TextView instead of an image.
        assertEquals(4, previews.getChildCount());
        assertNotNull(((ImageView) previews.getChildAt(3)).getDrawable());
        View dogs = list.getChildAt(1);
        assertEquals("by Bob", text(dogs, R.id.sticker_pack_publisher));
        assertTrue(((ViewGroup) dogs.findViewById(R.id.sticker_packs_list_item_image_list)).getChildAt(0) instanceof TextView);
    }

    @Test
    public void emptyHomeOpensCreatePack() throws Exception {
        MainActivity home = home(null);
        // With no packs, layout_main is absent and MainFragment, looked up by its tag, is shown
        // instead.
        assertNull(home.findViewById(R.id.layout_main));
        MainFragment fragment = (MainFragment) home.getSupportFragmentManager().findFragmentByTag("MainFragment");
        fragment.animButton.performClick();
        idle();
        assertEquals(CreatePackActivity.class.getName(), started(home));
    }

    @Test
    public void packListOpensSelectsAndDeletes() throws Exception {
        StickerPack a = pack("A", "P", 1), b = pack("B", "P", 1), c = pack("C", "P", 1);
        MainActivity home = home(null, a, b, c);
        RecyclerView list = home.stickerPackList;
        // Tapping row 1 opens details for b, the middle pack, passing its identifier as
        // "sticker_pack".
        list.getChildAt(1).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(b.identifier, details.getStringExtra("sticker_pack"));

        // Long-pressing rows 0 and 2 selects a and c, and the action-mode title counts the
        // selection.
        list.getChildAt(0).performLongClick();
        idle();
        list.getChildAt(2).performLongClick();
        idle();
        assertEquals("2 items selected", home.adapter.actionMode.getTitle().toString());
        // The trash action is called through the callback directly and then confirmed. Afterwards
        // only b is stored and home is finishing.
        home.adapter.actionModeCallback.onActionItemClicked(home.adapter.actionMode, home.adapter.actionMode.getMenu().findItem(R.id.action_trash));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<StickerPack> stored = StickerUtils.loadPacks(ctx);
        assertEquals(1, stored.size());
        assertEquals(b.identifier, stored.get(0).identifier);
        assertTrue(home.isFinishing());

        // The "more" menu: Open as a tap, Delete through the same confirmation; the last pack gone
        // leaves the empty home.
        home = home(null, b);
        home.stickerPackList.getChildAt(0).findViewById(R.id.btnMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(0));
        assertEquals(b.identifier, shadowOf(home).getNextStartedActivity().getStringExtra("sticker_pack"));
        assertEquals("Delete", menu.getItem(1).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(1));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With storage now empty, the same home instance holds MainFragment.
        assertTrue(StickerUtils.loadPacks(ctx).isEmpty());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("MainFragment"));
    }

    @Test
    public void sharedZipBecomesAPack() throws Exception {
        // Three entries, one of them inside a folder. The assertions expect two stickers, so
        // readme.txt is not imported, and "funny/one.png" is stored as "one.png".
        File zip = new File(ctx.getCacheDir(), "shared.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"funny/one.png", "two.webp", "readme.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(png(Color.GREEN));
            }
        }
        // The zip reaches home as the EXTRA_STREAM of an ACTION_SEND intent.
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(zip));
        MainActivity home = home(send, pack("Old", "P", 0));
        // The import finishes off the main thread. Up to 100 idle bursts, about 30 s, run until
        // the registry holds "Old" plus the imported pack.
        for (int i = 0; i < 100 && StickerPackRegistry.packs.size() < 2; i++) {
            idle();
        }
        // Index 1 is the imported pack, which follows "Old". Its tray image is the URI of its
        // first sticker.
        StickerPack imported = StickerUtils.loadPacks(ctx).get(1);
        assertEquals("Imported", imported.publisher);
        assertEquals(2, imported.stickers.size());
        assertEquals("one.png", imported.stickers.get(0).imageFileName);
        assertTrue(new File(imported.stickers.get(1).imageUri.getPath()).length() > 0);
        assertEquals(imported.stickers.get(0).imageUri, imported.trayImageUri);
        // After importing, home starts MainActivity again, and started(home) consumes that start.
        assertEquals(MainActivity.class.getName(), started(home));
        // Back from a new pack with refresh rebuilds the list but does not import the archive again.
        home.onActivityResult(101, android.app.Activity.RESULT_OK, new Intent().putExtra("refresh", true));
        idle();
        assertEquals(2, StickerPackRegistry.packs.size());
    }

    @Test
    public void drawerMenuAndExit() throws Exception {
        MainActivity home = home(null, pack("A", "P", 0));
        Menu drawer = home.navigationView.getMenu();
        // Each drawer item is paired with the screen it must start. performIdentifierAction runs
        // the navigation view's item handling as a tap would.
        Object[][] screens = {{R.id.howtouse, OnBoardingActivity.class}, {R.id.gallery, SavedPhotosActivity.class},
                {R.id.privacy_policy, ActivityPrivacy.class}};
        for (Object[] screen : screens) {
            drawer.performIdentifierAction((Integer) screen[0], 0);
            idle();
            assertEquals(((Class<?>) screen[1]).getName(), started(home));
        }
        // The data string of each started intent is compared exactly, scheme included.
        Object[][] links = {{R.id.rateUs, "market://details?id=com.vallerel.minovan"},
                {R.id.artsketchapp, "https://play.google.com/store/apps/details?id=com.photo.editor.sketch"}};
        for (Object[] link : links) {
            drawer.performIdentifierAction((Integer) link[0], 0);
            assertEquals(link[1], shadowOf(home).getNextStartedActivity().getDataString());
        }
        // Invite starts a chooser that wraps a send intent in EXTRA_INTENT, and that intent's text
        // must contain a store link.
        drawer.performIdentifierAction(R.id.inviteFriend, 0);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
        // The toolbar help item opens onboarding as well, like the howtouse drawer item.
        shadowOf(home).clickMenuItem(R.id.action_help);
        assertEquals(OnBoardingActivity.class.getName(), started(home));

        // Back shows an exit dialog. Its negative button closes the dialog and home stays; its
        // positive button finishes home.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(home.isFinishing());

        // A new home is built because the previous one is finishing. The VIP item starts the
        // premium screen and finishes home as well.
        home = home(null, pack("A", "P", 0));
        home.navigationView.getMenu().performIdentifierAction(R.id.becomeVIP, 0);
        assertEquals(PremiumActivity.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }
}
