/*
 * Bottom sheet for choosing a colour, an opacity and a size, each forwarded to listener.
 * onViewCreated finds a horizontal colour list and two seek bars and makes this fragment the
 * listener of both bars. Bar changes are dispatched by view id in onProgressChanged. A colour tap
 * closes the sheet, while bar changes leave it open.
 */
package app.sticker.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallerel.minovan.R;

public class ColorPropertiesDialog extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * May stay null; every forwarding path checks it first.
     */
    public PropertiesListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.properties_dialog_main_layout_fragment_bottom,container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvColors = view.findViewById(R.id.rvColors);
        SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
        SeekBar sbSize = view.findViewById(R.id.sbSize);
        sbOpacity.setOnSeekBarChangeListener(this);
        sbSize.setOnSeekBarChangeListener(this);
        // The list scrolls horizontally, one swatch after another in ColorPickerAdapter's fixed
        // order.
        rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvColors.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
        // With no listener a tap does nothing at all. Otherwise dismiss() runs before onColorChanged.
        colorPickerAdapter.listener = new ColorPickerAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int colorCode) {
                if (listener != null) {
                    dismiss();
                    listener.onColorChanged(colorCode);
                }
            }
        };
        rvColors.setAdapter(colorPickerAdapter);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed through unscaled, in the bar's own range. Changes set from code fire
        // too, since fromUser is not checked.
        switch (seekBar.getId()){
            case R.id.sbOpacity:
                if(listener != null){
                    listener.onOpacityChanged(progress);
                }
                break;
            case R.id.sbSize:
                if(listener != null){
                    listener.onSizeChanged(progress);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * opacity and size arrive as raw seek bar progress values.
     */
    public interface PropertiesListener{
        void onColorChanged(int colorCode);
        void onOpacityChanged(int opacity);
        void onSizeChanged(int size);
    }
}
