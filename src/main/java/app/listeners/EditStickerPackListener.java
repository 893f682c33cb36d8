/*
 * Saves a new name and publisher for the pack on the details screen. It writes both into the
 * stored JSON array of packs in shared preferences, then reloads the packs into
 * StickerPackRegistry. It also points the activity and its adapter at the reloaded pack. Only
 * after that succeeds are the visible texts updated, the activity marked as edited and the sheet
 * closed.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.vallerel.minovan.StickerPackDetailsActivity;
import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.stickermodule.StickerPack;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import app.sticker.dialogs.StickerPackRegistry;
import app.sticker.maker.util.StickerUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EditStickerPackListener implements View.OnClickListener {
 public final StickerPackDetailsActivity activity;
 public final EditText publisherInput;
 public final EditText nameInput;
 public final BottomSheetDialog dialog;

 public EditStickerPackListener(StickerPackDetailsActivity activity, EditText publisherInput, EditText nameInput, BottomSheetDialog dialog) {
  this.activity = activity;
  this.publisherInput = publisherInput;
  this.nameInput = nameInput;
  this.dialog = dialog;
 }

 @Override
 public final void onClick(View view) {
  StickerPackDetailsActivity activity = this.activity;
  EditText publisherInput = this.publisherInput;
  EditText nameInput = this.nameInput;
  Objects.requireNonNull(activity);
  // Both fields must hold text. Otherwise a toast asks for them, and nothing is saved and no ad is
  // shown.
  if (publisherInput.getText().toString().isEmpty() || nameInput.getText().toString().isEmpty()) {
   Toast.makeText(activity, "Please fill both field", Toast.LENGTH_LONG).show();
   return;
  }
  MyApplication.showInterstitialAd(activity);
  String newName = nameInput.getText().toString();
  String newPublisher = publisherInput.getText().toString();
  // The pack's position in the registry is also used as its index in the stored array, so the code
  // relies on both lists sharing one order.
  int index_pack = StickerPackRegistry.indexOfPack(activity.pack.identifier);
  boolean success = false;
  try {
   // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
   SharedPreferences prefs = activity.getSharedPreferences("MinoVan", 0);
   String dataRaw = prefs.getString("stickerbook", "");
   JSONArray json_array = new JSONArray(dataRaw);
   json_array.getJSONObject(index_pack).put("name", newName);
   json_array.getJSONObject(index_pack).put("publisher", newPublisher);
   SharedPreferences.Editor prefs_editor = prefs.edit();
   prefs_editor.putString("stickerbook", json_array.toString());
   // commit() writes to storage before it returns, unlike apply().
   prefs_editor.commit();
   ArrayList<StickerPack> packs = StickerUtils.loadPacks(activity);
   // A null or empty reload leaves the old registry list in place.
   if (packs != null && packs.size() != 0) {
    StickerPackRegistry.packs = packs;
   }
   // The screen and its grid go on with the reloaded pack, so later saves keep the new texts.
   activity.adapter.stickerPack = activity.pack = StickerPackRegistry.packs.get(index_pack);
   success = true;
  } catch (JSONException e) {
   if (e.getMessage() != null) {
    Log.e("messageError", e.getMessage());
   }
  }
  if (success) {
   activity.nameView.setText(nameInput.getText().toString());
   activity.publisherView.setText(publisherInput.getText().toString());
   activity.edited = true;
   dialog.cancel();
  }
 }
}
