package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UrlResolver extends IProvider {
    String resolve(String url);
}
