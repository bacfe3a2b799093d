/*
 * Holds the AnalyzerContext that detectors are built with; create() wraps a context from
 * AnalyzerContext.create() in a new factory, which exposes it as the final client field.
 */
package app.liveness.api.detect;

import app.ml.vision.sdk.common.AnalyzerContext;

public class LivenessDetectorFactory {
    public final AnalyzerContext client;

    public LivenessDetectorFactory(AnalyzerContext client) {
        this.client = client;
    }

    /**
     * 创建特征分析器工厂。
     */
    public static LivenessDetectorFactory create() {
        AnalyzerContext client = AnalyzerContext.create();
        return new LivenessDetectorFactory(client);
    }
}
