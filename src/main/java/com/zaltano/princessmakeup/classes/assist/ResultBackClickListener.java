package com.zaltano.princessmakeup.classes.assist;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.storage.prefs.SkinTestPrefs;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            TestResultActivity, SkinTestActivity

/**
 * Takes the test again: the stored answers and result are cleared and the test starts from the
 * first question.
 */
final class ResultBackClickListener implements android.view.View.OnClickListener {

    final TestResultActivity activity;

    ResultBackClickListener(TestResultActivity testResultActivity) {
        activity = testResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cleared first, so the new test opens with no question answered and no old result.
        SkinTestPrefs.getInstance().reset();
        Intent intent = new Intent(activity, SkinTestActivity.class);
        activity.startActivity(intent);
        // Finished so that Back from the new test does not return to this old result.
        activity.finish();
    }
}
