/*
 * Maps a DefaultsResponse to the result of service.settingsSource.addInsurances for the response's
 * insurance data; an argument that is not a DefaultsResponse fails the cast.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.response.DefaultsResponse;

final class InsuranceMapper2 implements rx.functions.Func1 {


  private final UpdateBaseService service;


  InsuranceMapper2(UpdateBaseService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          DefaultsResponse response = (DefaultsResponse) arg;
          return service.settingsSource.addInsurances(response.getInsurance());
      }
  }
