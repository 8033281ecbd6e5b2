/*
 * Stand-in for the Advance.ai picture-quality SDK's callback.
 */
package ai.advance.pqlib.impl;

import ai.advance.pqlib.entity.ResultEntity;

public interface QualityDetectionCallback {
    void onComplete(boolean success);

    void onGetCheckResult(ResultEntity resultEntity);
}
