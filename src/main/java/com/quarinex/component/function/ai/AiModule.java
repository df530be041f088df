package com.quarinex.component.function.ai;

/**
 * AI service the host may hand to components (ComponentHost.getAiService). This app registers
 * none.
 */
public interface AiModule {
}
