/*
 * Implements CropContract.Callbacks with no members; its constructor takes a ManualCropActivity
 * and keeps nothing.
 */
package app.crop;

import com.vallerel.minovan.cropimage.ManualCropActivity;

import app.crop.contract.CropContract;

public class CropCallbackBridge implements CropContract.Callbacks {
    public CropCallbackBridge(ManualCropActivity manualCropActivity) {
    }
}
