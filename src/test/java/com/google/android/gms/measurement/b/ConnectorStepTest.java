/*
 * Checks one connector step: a j2 already set to another app's component is wrapped in v2 and run
 * through z2, and it must then hold the measurement service component of the app's own package.
 */
package com.google.android.gms.measurement.b;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectorStepTest {

    @Test
    public void connectsToTheMeasurementServiceOfTheContextsPackage() {
        Context context = RuntimeEnvironment.getApplication();
        j2 connector = new j2(context);
        // A foreign component is set first, so the assertion proves c was replaced and not just
        // left as it was.
        connector.c = new ComponentName("other.app", "other.app.Service");

        new z2(new v2(connector)).run();

        assertEquals(new ComponentName(context.getPackageName(),
                "com.google.android.gms.measurement.AppMeasurementService"), connector.c);
    }
}
