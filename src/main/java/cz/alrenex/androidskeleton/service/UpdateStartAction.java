package cz.alrenex.androidskeleton.service;

/**
 * Shared stateless action run when an update starts.
 */
final class UpdateStartAction implements e.c.b_2 {


  private UpdateStartAction() {
  }


  private static final UpdateStartAction instance = new UpdateStartAction();

    /**
     * Always returns the same instance.
     */
    public static e.c.b_2 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      UpdateBaseService.access$200();
  }

}
