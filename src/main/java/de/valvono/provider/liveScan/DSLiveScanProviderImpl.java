/*
 * Bridges Java to a native live-scan engine. Most provider methods are native, and a static
 * initializer runs the native setup once when the class loads. Static callback methods act on the
 * single current instance kept in sInstance and post listener calls to the main thread through
 * DSThreadHelper. The two query callbacks answer synchronously instead. initWithBuilder makes an
 * object current and sets its listener, focal length and flash flag, so it has to run before
 * callbacks can reach a listener. Integer codes coming from native code are mapped to FlashMode
 * values or to LiveScanHint values, which become a drawable plus localized text.
 */
package de.valvono.provider.liveScan;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.valvono.listener.RunnableListener;
import de.valvono.ui.objects.Point;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSThreadHelper;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;

public class DSLiveScanProviderImpl implements DSLiveScanProvider {

    /**
     * Most recently initialized provider, replaced on each initWithBuilder call. While it is null
     * every callback does nothing and the two query methods return false and FLASH_OFF's code.
     */
    private static DSLiveScanProviderImpl sInstance;

    /**
     * Can be inherited from the previous instance when the builder carries no listener; while
     * null, all callbacks for this instance are dropped.
     */
    private DSLiveScanProviderListener mListenerInterface;

    /**
     * Inside this package, instances come from DSLiveScanProviderBuilder.createProvider, which
     * also calls initWithBuilder.
     */
    protected DSLiveScanProviderImpl() {
    }

    private static native void initialize();

    @Override
    public native void viewLoaded();

    @Override
    public native void viewAppeared();

    @Override
    public native void viewDisappeared();

    static {
        // Runs once at class load, before any instance can be constructed.
        initialize();
    }

    @Override
    public native void startLiveScan();

    @Override
    public native void stopLiveScan();

    @Override
    public native void edgeDetectionForImage(Mat screenShot, float xRatio, float yRatio, float previewWidth, float previewHeight);

    @Override
    public native void processCapturedImage(Mat captureScreenShot);

    @Override
    public native boolean acceptsNewImageForEdgeDetection();

    @Override
    public native void setCaptureDeviceFocalLength(double focalLength);

    @Override
    public native void doManualCapture();
    /**
     * Private; only initWithBuilder calls it, with the builder's flag.
     */
    private native void setCaptureDeviceHasFlash(boolean hasFlash);


    /**
     * Integer-based native flash calls; the public FlashMode methods convert with getValue and
     * FlashMode.valueOf.
     */
    private native void setFlashMode(int mode);
    private native int getFlashMode();
    private native int getNextFlashMode();

    /**
     * Maps the integer hint codes from native code to a drawable and a string resource. The number
     * given to each constant is the code that valueOf(int) matches.
     */
    enum LiveScanHint {
        WRONG_ORIENTATION(0) {
            @Override
            public int getImageId() {
                return R.drawable.rotate;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_wrong_orientation;
            }
        },
        PERSPECTIVE_DETECTED(1) {
            @Override
            public int getImageId() {
                return R.drawable.perspective;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_perspective_detected;
            }
        },
        MOVE_CLOSER(2) {
            @Override
            public int getImageId() {
                return R.drawable.closer;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_move_closer;
            }
        },
        NO_DOCUMENT(3) {
            @Override
            public int getImageId() {
                return R.drawable.founddocument;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_no_document;
            }
        },
        IMAGE_TOO_DARK_ENABLE_FLASH(4) {
            @Override
            public int getImageId() {
                return R.drawable.flash;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_too_dark;
            }
        },
        IMAGE_TOO_DARK_DEVICE_HAS_NO_FLASH(5) {
            @Override
            public int getImageId() {
                return R.drawable.noflashanddark;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_too_dark_no_flash;
            }
        },
        DONT_MOVE(6) {
            @Override
            public int getImageId() {
                return R.drawable.hold;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_do_not_move;
            }
        },
        /**
         * Reuses the drawable of IMAGE_TOO_DARK_DEVICE_HAS_NO_FLASH but has its own text.
         */
        IMAGE_TOO_DARK(7) {
            @Override
            public int getImageId() {
                return R.drawable.noflashanddark;
            }

            @Override
            public int getStringId() {
                return R.string.live_scan_hint_too_dark_flash_is_on;
            }
        };

        private final int mValue;

        LiveScanHint(int value) {
            this.mValue = value;
        }

        /**
         * Linear search over values() that returns null for a code with no constant, such as 8 or
         * -1. It takes an int, so the built-in valueOf(String) is still available.
         */
        @Nullable
        public static LiveScanHint valueOf(int value) {
            LiveScanHint hint = null;
            final LiveScanHint[] elements = values();
            for (LiveScanHint element : elements) {
                if (value == element.mValue) {
                    hint = element;
                    break;
                }
            }
            return hint;
        }

        public int getValue() {
            return mValue;
        }

        @DrawableRes
        public abstract int getImageId();

        @StringRes
        public abstract int getStringId();
    }

    // Called by the native code; forward the events to the listener on the main thread
    public static void liveScanProviderDidStartAutomaticCapture() {
        // The null checks run on the calling thread, but the runnable reads sInstance again on the
        // main thread, so it targets whichever instance is current when it runs. The other posting
        // callbacks below follow the same pattern.
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderDidStartAutomaticCapture();
                    }
                });
            }
        }
    }

    public static void liveScanProviderDidFinishAutomaticCapture() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderDidFinishAutomaticCapture();
                    }
                });
            }
        }
    }

    /**
     * The array reference is handed to the main thread as received; this method does not copy it.
     */
    public static void liveScanProviderShouldDrawEdgeRectangle(final Point[] edgeRectangle) {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderShouldDrawEdgeRectangle(edgeRectangle);
                    }
                });
            }
        }
    }

    @Override
    public void setFlashMode(FlashMode flashMode) {
        // Passes the enum's code (0, 1 or 2) to the private native int overload; flashMode must be
        // non-null because getValue is called on it.
        setFlashMode(flashMode.getValue());
    }

    public static void liveScanProviderShouldHideEdgeRectangle() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderShouldHideEdgeRectangle();
                    }
                });
            }
        }
    }

    /**
     * The hint is resolved into resources on the calling thread before anything is posted, and
     * nothing is posted when that yields null.
     */
    public static void liveScanProviderShouldShowHintWithInfo(final int[] hintInfo) {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                final DSLiveScanProviderListener.DSLiveScanProviderHint dsLiveScanProviderHintInfo =
                        createDSLiveScanProviderHintInfo(hintInfo);
                if (dsLiveScanProviderHintInfo != null) {
                    DSThreadHelper.runInMainThread(new RunnableListener() {
                        @Override
                        public void startRunInThread() {
                            sInstance.mListenerInterface.liveScanProviderShouldShowHintWithInfo(dsLiveScanProviderHintInfo);
                        }
                    });
                }
            }
        }
    }

    public static void liveScanProviderShouldResetHints() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderShouldResetHints();
                    }
                });
            }
        }
    }

    public static void liveScanProviderShouldCapturePhoto() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderShouldCapturePhoto();
                    }
                });
            }
        }
    }

    public static void liveScanProviderDidCapturePhoto() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderDidCapturePhoto();
                    }
                });
            }
        }
    }

    public static void liveScanProviderDidCapturePhotoWithError() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderDidCapturePhotoWithError();
                    }
                });
            }
        }
    }

    public static void liveScanProviderShouldEnableLights() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderShouldEnableLights();
                    }
                });
            }
        }
    }

    public static void liveScanProviderShouldDisableLights() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        sInstance.mListenerInterface.liveScanProviderShouldDisableLights();
                    }
                });
            }
        }
    }

    /**
     * Runs synchronously on the calling thread rather than being posted, because a value has to be
     * returned; false when there is no instance or no listener.
     */
    public static boolean liveScanProviderDeviceHasLightsEnabled() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                return sInstance.mListenerInterface.liveScanProviderDeviceHasLightsEnabled();
            }
        }
        return false;
    }

    /**
     * Also synchronous; for example, a listener reporting FLASH_AUTO yields 2. With no instance or
     * no listener it falls back to FLASH_OFF's code, 1.
     */
    public static int liveScanProviderDeviceGetCurrentFlashMode() {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                return sInstance.mListenerInterface.liveScanProviderDeviceGetCurrentFlashMode().getValue();
            }
        }
        return FlashMode.FLASH_OFF.getValue();
    }

    public static void liveScanProviderShouldSetFlashMode(final int mode) {
        if (sInstance != null) {
            if (sInstance.mListenerInterface != null) {
                DSThreadHelper.runInMainThread(new RunnableListener() {
                    @Override
                    public void startRunInThread() {
                        // The code is converted inside the runnable, so an unknown code reaches
                        // the listener as null.
                        sInstance.mListenerInterface.liveScanProviderShouldSetFlashMode(FlashMode.valueOf(mode));
                    }
                });
            }
        }
    }

    @Override
    public DSLiveScanProvider initWithBuilder(DSLiveScanProviderBuilder builder) {

        // The previous instance is kept only to take its listener over. This object becomes the
        // target of all static callbacks at once, before its own listener is set.
        final DSLiveScanProviderImpl oldInstance = sInstance;
        sInstance = this;

        // A builder listener takes precedence. Otherwise the previous instance's listener is
        // reused, so rebuilding without a delegate keeps callbacks going to the same listener.
        // With neither, mListenerInterface stays null.
        if (builder.getLiveScanProviderListenerInterface() != null) {
            mListenerInterface = builder.getLiveScanProviderListenerInterface();
        } else if (oldInstance != null) {
            mListenerInterface = oldInstance.mListenerInterface;
        }

        // The builder default of 0.0 fails this check, so an unset focal length is never sent to
        // native code.
        if (builder.getmFocalLength() > 0) {
            setCaptureDeviceFocalLength(builder.getmFocalLength());
        }

        // Always sent, so a builder whose flag was never set reports false (no flash).
        setCaptureDeviceHasFlash(builder.ismCaptureDeviceHasFlash());

        return this;
    }

    @Override
    public FlashMode nextFlashMode() {
        // The native integer is mapped back to the enum; a code outside 0 to 2 yields null.
        return FlashMode.valueOf(getNextFlashMode());
    }

    @Override
    public FlashMode flashMode() {
        return FlashMode.valueOf(getFlashMode());
    }

    @Nullable
    private static DSLiveScanProviderListener.DSLiveScanProviderHint
    createDSLiveScanProviderHintInfo(int[] hintInfo) {
        DSLiveScanProviderListener.DSLiveScanProviderHint providerHint = null;
        LiveScanHint hint;
        List<LiveScanHint> converted = convertHints(hintInfo);
        // Only the first converted code is shown, even when several arrive: {2, 6} shows
        // MOVE_CLOSER and ignores DONT_MOVE. An empty array makes this method return null.
        if (!converted.isEmpty()) {
            hint = converted.get(0);
            final int drawableId = hint.getImageId();
            // Resource ids are resolved to a localized string and a drawable through DSAssetHelper
            // on the calling thread, before the result is posted.
            final String resolvedRawValue = DSAssetHelper.getString(hint.getStringId());
            Drawable imageDrawable = DSAssetHelper.getDrawable(drawableId);
            providerHint =
                    new DSLiveScanProviderListener.DSLiveScanProviderHint
                            (imageDrawable, resolvedRawValue);
        }
        return providerHint;
    }

    /**
     * Keeps the order and length of hintInfo; an unknown code becomes a null entry instead of
     * being skipped.
     */
    private static List<LiveScanHint> convertHints(int[] hintInfo) {
        List<LiveScanHint> result = new ArrayList<>();
        LiveScanHint hint;
        for (int hintId : hintInfo) {
            hint = LiveScanHint.valueOf(hintId);
            result.add(hint);
        }
        return result;
    }
}
