package com.britetro.macgo;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric's SurfaceHolder has no Surface where a device's has one not yet valid, which LibVLC leaves alone. */
@Implements(className = "org.videolan.libvlc.AWindow$SurfaceHelper")
public class SurfaceNotReady {
    /**
     * This does nothing, so LibVLC never gets the missing Surface.
     */
    @Implementation
    protected void setSurface(Surface surface) {
    }
}
