/*
 * Splits waist-screen results into four single-method callback interfaces, so a screen implements
 * only the ones it needs. WaistPresenter calls each one only when its save, list, delete or
 * device-binding request succeeds; failures never reach these interfaces.
 */
package com.zq.cofofitapp.page.waist.view;

import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.waist.bean.DeleteRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordResponseBean;

public interface WaistView {
    interface save {
        void saveRulerRecordSuccess(SaveRulerRecordResponseBean model);
    }

    interface list {
        void getRulerRecordSuccess(GetRulerRecordResponseBean model);

    }

    interface delete {
        void deleteRulerRecordSuccess(DeleteRulerRecordResponseBean model);
    }

    interface bind {
        void postDeviceSuccess(BindDeviceResponseBean model);
    }
}
