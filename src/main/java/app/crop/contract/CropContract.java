package app.crop.contract;

/**
 * Contract of the free-hand crop screen; its drawing view is handed the Callbacks.
 */
public interface CropContract {

    interface Callbacks {
    }
}
