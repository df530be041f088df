package app.config6;

import androidx.databinding.BindingBuildInfo;

/**
 * <pre>
 * DataBinding 信息
 * </pre>
 */
@BindingBuildInfo
public class DataBindingInfo {
}
