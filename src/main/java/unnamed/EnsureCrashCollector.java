/*
 * Configures a crash collector of the ENSURE type. It does not upload at once, does not report on
 * boot and does not gather backtraces. Each entity it fills gets the base fields, then common
 * data, then one further helper pass.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.ub8a;
import com.apm.insight.l.u3421;

public class EnsureCrashCollector extends CrashReportBase {
    EnsureCrashCollector(Context context, CrashInfoProvider dataProvide, CrashReportConfig config) {
        super(CrashType.ENSURE, context, dataProvide, config);
    }

    @Override
    protected boolean shouldUploadImmediately() {
        return false;
    }

    @Override
    protected boolean shouldReportOnBoot() {
        return false;
    }

    @Override
    protected boolean shouldCollectBacktrace() {
        return false;
    }

    @Override
    public ub8a fillEntity(ub8a model) {
        ub8a m = super.fillEntity(model);
        fillCommonData(m);
        // After the base class and common data have filled the entity, this call receives the
        // entity, a null second argument and the context.
        u3421.ஊ(m, null, context);
        return m;
    }
}
