package com.quarinex.component.interceptor;

/**
 * Entry point for setting up the page-url interceptors: the Builder collects them, in order, into
 * one InterceptorChain.
 */
public final class InterceptorManager {

    private InterceptorManager() {
    }

    public static class Builder {
        private final InterceptorChain.InterceptorChainBuilder chain = new InterceptorChain.InterceptorChainBuilder();

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                chain.addInterceptor(interceptor);
            }
            return this;
        }

        public InterceptorChain build() {
            return chain.build();
        }
    }
}
