package features

/** The emergency screen's two phones as the on-the-way screen names their supplier. */
typealias FeaturePhonesAction = app.factory.ScreenWithArgsSupplier
