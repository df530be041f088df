package bean;

import com.daldenia.app.pda.model.PdaLocationInfo;
import com.daldenia.app.pda.model.PdaProductSpecification;

import java.util.List;

/**
 * A product specification with the storage locations found for it, as one value for the page.
 */
public class SpecificationLocationInfo {

    private final PdaProductSpecification specification;
    private final List<PdaLocationInfo> locationList;

    public SpecificationLocationInfo(PdaProductSpecification specification, List<PdaLocationInfo> locationList) {
        this.specification = specification;
        this.locationList = locationList;
    }

    public PdaProductSpecification getSpecification() {
        return specification;
    }

    public List<PdaLocationInfo> getLocationList() {
        return locationList;
    }
}
