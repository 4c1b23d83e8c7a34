// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which the Maven registry
// does not serve: told the chosen index of each column (0 for a column that is not shown) and the
// clicked view (null when returnData() reports it).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
