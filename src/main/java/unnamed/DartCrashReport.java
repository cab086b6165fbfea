/*
 * Crash report for the DART crash type. The base class fills the entity header first. A general
 * Header built from the application is then populated, attached to the entity and passed with
 * crashParams to u157e.Ϫ.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.l.u157e;

class DartCrashReport extends CrashReportBase {

    DartCrashReport(
            Context app,
            CrashCommonParams commonParams,
            CrashRuntimeState runtimeState
    ) {
        super(CrashType.DART, app, commonParams, runtimeState);
    }

    @Override
    public com.apm.insight.entity.u3ea fillHeader(com.apm.insight.entity.u3ea entity) {
        com.apm.insight.entity.u3ea reportEntity = super.fillHeader(entity);
        // The calls below all run on this header before it is attached to the entity.
        final Header generalHeader = Header.Ϫ(mApplication);
        /* fill general info */
        Header.ℾ(generalHeader);
        Header.ᗤ(generalHeader);
        generalHeader.ᑄ();
        generalHeader.ョ();
        generalHeader.ᰝ();
        generalHeader.ㄽ();

        reportEntity.ㄊ(generalHeader);

        u157e.Ϫ(reportEntity, generalHeader, crashParams);
        return reportEntity;
    }
}
