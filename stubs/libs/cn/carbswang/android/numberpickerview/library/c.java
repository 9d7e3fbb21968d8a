package cn.carbswang.android.numberpickerview.library;

/**
 * Stand-in for cn.carbswang.android:NumberPickerView's OnScrollListener; not the library.
 * The obfuscated name the callers use.
 */
public interface c {
    int SCROLL_STATE_IDLE = 0;

    void onScrollStateChange(NumberPickerView view, int scrollState);
}
