// Stand-in for the Kuaishou (kwad) SDK: the template an ad is built from, with its ad infos.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
