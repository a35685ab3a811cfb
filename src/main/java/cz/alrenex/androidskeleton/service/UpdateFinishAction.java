package cz.alrenex.androidskeleton.service;

/**
 * Shared stateless action run when an update finishes.
 */
final class UpdateFinishAction implements e.c.b_2 {


  private UpdateFinishAction() {
  }


  private static final UpdateFinishAction instance = new UpdateFinishAction();

    /**
     * Always returns the same instance.
     */
    public static e.c.b_2 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      UpdateBaseService.access$300();
  }

}
