package com.umeng.umverify.view;

/**
 * Stands in for Umeng one-click verify's app-layout registration
 * (com.umeng.umverify.view.UMAuthRegisterXmlConfig): a layout and the delegate it goes to.
 */
public class UMAuthRegisterXmlConfig {

    final int layoutId;
    final UMAbstractPnsViewDelegate delegate;

    private UMAuthRegisterXmlConfig(int layoutId, UMAbstractPnsViewDelegate delegate) {
        this.layoutId = layoutId;
        this.delegate = delegate;
    }

    public static class Builder {
        private int layoutId;
        private UMAbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig(layoutId, delegate);
        }
    }
}
