package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * 业务 ViewModel 基类
 */
public abstract class BaseViewModel extends ViewModel {
}
